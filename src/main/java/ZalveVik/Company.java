/*
 * Models the company record returned by a company query. The constructor attaches an optional
 * ReceiptHolder listener and calls initFields, which creates sixteen fields and stores them in the
 * inherited fields array in a fixed order. sendCompanyQuery sends an empty CompanyQueryRq element
 * framed by buildRequest and buildRequestEnd, and the getters afterwards read back whatever the
 * fields hold. The address getters return AddressCore.getAddressText rather than a single value.
 * Every getter relies on initFields having run, which the constructor guarantees.
 */
package ZalveVik;

public class Company extends QbxmlMessage
{
	// public declarations to allow access to fields:
	public StringField companyName = null;
	public StringField legalName = null;
	public AddressCore address = null;
	public AddressCore legalAddress = null;
	public AddressCore shipToAddress = null;
	public StringField phone = null;
	public StringField fax = null;
	public StringField email = null;
	public StringField website = null;
	public StringField firstMonthFiscal = null;
	public StringField firstMonthTax = null;
	public StringField companyType = null;
	public StringField ein = null;
	public StringField ssn = null;
	public StringField taxForm = null;
	public BooleanField sampleCompany = null;

	public String buildXmlHeader()
	{
		return "Company";
	}

	public String openGetTag()
	{
		return "";
	}

	public String closeGetTag()
	{
		return "";
	}

	public String openDelTags()
	{
		return "";
	}

	public String closeDelTags()
	{
		return "";
	}

	// builds the response fields in their fixed order
	public void initFields()
	{
		int nextToFill = 0;
		// fieldCount is set before the array is sized, so adding a field means raising this
		// number; a seventeenth store with it left at 16 throws ArrayIndexOutOfBoundsException.
		// The order of the array is what counts here, not the order of the declarations:
		// IsSampleCompany goes first even though it is declared last.
		fieldCount = 16;
		fields = new Field[fieldCount];

		sampleCompany = new BooleanField(this, false, "IsSampleCompany", "IsSampleCompany", 2, 2, 0);
		fields[nextToFill++] = sampleCompany;

		companyName = new StringField(this, "", "CompanyName", "CompanyName", 2, 2, 0);
		fields[nextToFill++] = companyName;

		// The two name strings differ for five fields here (LegalName/LegalCompanyName,
		// ShipToAddress/CompanyAddressForCustomer, Website/CompanyWebSite and the two first-month
		// fields), so neither string can be derived from the other.
		legalName = new StringField(this, "", "LegalName", "LegalCompanyName", 2, 2, 0);
		fields[nextToFill++] = legalName;

		address = new AddressCore(this, "", "Address", "Address", 2, 2, 0);
		fields[nextToFill++] = address;

		legalAddress = new AddressCore(this, "", "LegalAddress", "LegalAddress", 2, 2, 0);
		fields[nextToFill++] = legalAddress;

		shipToAddress = new AddressCore(this, "", "ShipToAddress", "CompanyAddressForCustomer", 2, 2, 0);
		fields[nextToFill++] = shipToAddress;

		phone = new StringField(this, "", "Phone", "Phone", 2, 2, 0);
		fields[nextToFill++] = phone;

		fax = new StringField(this, "", "Fax", "Fax", 2, 2, 0);
		fields[nextToFill++] = fax;

		email = new StringField(this, "", "Email", "Email", 2, 2, 0);
		fields[nextToFill++] = email;

		website = new StringField(this, "", "Website", "CompanyWebSite", 2, 2, 0);
		fields[nextToFill++] = website;

		firstMonthFiscal = new StringField(this, "", "FirstMonthFiscal", "FirstMonthFiscalYear", 2, 2, 0);
		fields[nextToFill++] = firstMonthFiscal;

		firstMonthTax = new StringField(this, "", "FirstMonthTax", "FirstMonthIncomeTaxYear", 2, 2, 0);
		fields[nextToFill++] = firstMonthTax;

		companyType = new StringField(this, "", "CompanyType", "CompanyType", 2, 2, 0);
		fields[nextToFill++] = companyType;

		ein = new StringField(this, "", "EIN", "EIN", 2, 2, 0);
		fields[nextToFill++] = ein;

		ssn = new StringField(this, "", "SSN", "SSN", 2, 2, 0);
		fields[nextToFill++] = ssn;

		taxForm = new StringField(this, "", "TaxForm", "TaxForm", 2, 2, 0);
		fields[nextToFill++] = taxForm;

	}

	public Company(Object receiptHolder, Object parent)
	{
		super(parent);
		// instanceof is false for null and for any other type, so in those cases this constructor
		// leaves listener as the superclass set it.
		if (receiptHolder instanceof ReceiptHolder)
			listener = (ReceiptHolder) receiptHolder;

		initFields();
	}

	public void sendCompanyQuery() throws QbException2
	{
		// The request body is an empty CompanyQueryRq element with no filter children, placed
		// between the base header and footer strings.
		String query = buildRequest() + "<CompanyQueryRq />" + buildRequestEnd();
		sendRequest(query, 3);
	}

	public String getCompanyName()
	{
		return companyName.value;
	}

	public String getLegalName()
	{
		return legalName.value;
	}

	public String getAddress()
	{
		return address.getAddressText();
	}

	public String getLegalAddress()
	{
		return legalAddress.getAddressText();
	}

	public String getShipToAddress()
	{
		return shipToAddress.getAddressText();
	}

	public String getPhone()
	{
		return phone.value;
	}

	public String getFax()
	{
		return fax.value;
	}

	public String getEmail()
	{
		return email.value;
	}

	public String getWebsite()
	{
		return website.value;
	}

	public String getFirstMonthFiscal()
	{
		return firstMonthFiscal.value;
	}

	public String getFirstMonthTax()
	{
		return firstMonthTax.value;
	}

	public String getCompanyType()
	{
		return companyType.value;
	}

	public String getEin()
	{
		return ein.value;
	}

	public String getSsn()
	{
		return ssn.value;
	}

	public String getTaxForm()
	{
		return taxForm.value;
	}


}
