/*
 * Holds the eight parts of a postal address as strings and converts them to and from a run of XML
 * child elements. The XML entry points loadValue, setLineXml, setLineAlias and setAddressXml all
 * clear every part and then parse the fragment, so any element the fragment lacks ends up empty.
 * config instead changes one part by parsing a one-element fragment without clearing the others.
 * buildXml writes the parts in a fixed order and decides from the two flags, the inherited context
 * and the inherited tag checks which region tag to use and whether Addr3, Addr4 and Country
 * appear.
 */
package ZalveVik;

/**
 * Represents a postal address and builds or parses its XML.
 */
public class AddressCore extends Field {

	/**
	 * The first constructor and clearFields start all eight parts as empty strings, and isChanged
	 * reports true as soon as any of them is non-empty.
	 */
	public String addr1;
	public String addr2;
	public String addr3;
	public String addr4;
	public String city;
	/**
	 * Holds the text of whichever State, Province or County element was parsed last; buildXml
	 * writes it back under a single tag chosen by usesAltTag.
	 */
	public String region;
	public String postalCode;
	public String country;

	// Set this if the address is not allowed to contain a Country field.
	public boolean countryDisallowed = false;
	// Set this if the address is not allowed to contain an Addr3 field.
	public boolean addr3Disallowed = false;
	
	private String source = "";
	
	public boolean required;

	/**
	 * Both arguments are ignored, and with no explicit super call Field's no-argument constructor
	 * runs; every part starts empty.
	 */
	public AddressCore(Object v1, Object v2) {
		clearFields();
	}
	
	private void clearFields() {
		addr1 = "";
		addr2 = "";
		addr3 = "";
		addr4 = "";
		city = "";
		region = "";
		postalCode = "";
		country = "";
	}
	
	// Sets every field to the same initial value.
	public AddressCore(Object v1, String v2, String v3, String v4, int v5, int v6, int v7) {
		// v1 and v3 to v7 go to the Field constructor, while every address part and source receive
		// the same v2.
		super(v1, v3, v4, v5, v6, v7);
		addr1 = v2;
		addr2 = v2;
		addr3 = v2;
		addr4 = v2;
		city = v2;
		region = v2;
		postalCode = v2;
		country = v2;
		source = v2;
	}

	public void setFlagOne(boolean v) throws QbException2 {
	}

	public void setAddr1(String v) throws QbException2 {
		addr1 = v;
		// Each setter stores the value before validateXml checks it, so a rejected value is still
		// in the field when QbException2 propagates.
		XmlSerializer.validateXml(v);
	}

	public void setAddr2(String v) throws QbException2 {
		addr2 = v;
		XmlSerializer.validateXml(v);
	}

	public void setAddr3(String v) throws QbException2 {
		addr3 = v;
		XmlSerializer.validateXml(v);
	}

	public void setAddr4(String v) throws QbException2 {
		addr4 = v;
		XmlSerializer.validateXml(v);
	}

	public void setCity(String v) throws QbException2 {
		city = v;
		XmlSerializer.validateXml(v);
	}

	public void setRegion(String v) throws QbException2 {
		region = v;
		XmlSerializer.validateXml(v);
	}

	public void setPostalCode(String v) throws QbException2 {
		postalCode = v;
		XmlSerializer.validateXml(v);
	}

	public void setCountry(String v) throws QbException2 {
		country = v;
		XmlSerializer.validateXml(v);
	}
	
	public void setAddressXml(String v) throws QbException2 {
		String address = v;
		// Clearing first makes the fragment replace the whole address; if parsing then fails, the
		// parts are left cleared or only partly filled.
		clearFields();
		parseXml(address);
	}

	public String getAddressText() {
		try {
			// Any exception from buildXml, such as the 211 raised for a disallowed Addr3 or
			// Country, is swallowed and turned into an empty string.
			return buildXml();
		}
		catch (Exception ex) {
		}
		return "";
	}

	public void loadValue(String v) throws QbException2 {
		// loadValue, setLineXml and setLineAlias all replace the address through setAddressXml,
		// and getValue and getLineAlias both return getAddressText.
		setAddressXml(v);
	}

	public String getValue() {
		return getAddressText();
	}

	public void setLineXml(String v) throws QbException2 {
		setAddressXml(v);
	}

	public String getLineAlias() {
		return getAddressText();
	}

	public void setLineAlias(String v) throws QbException2 {
		setAddressXml(v);
	}

	/**
	 * Reads ("City") or sets ("City=value") one part by its element name. Any other name throws
	 * 202, as BaseSession.handleParams does.
	 */
	public String config(String s) throws QbException2 {
		XmlAttribute attr = new XmlAttribute(s);
		// tags and parts are parallel arrays. Only "State" reaches region here, so the names
		// Province and County fall through to the 202.
		String[] tags = {"Addr1", "Addr2", "Addr3", "Addr4", "City", "State", "PostalCode", "Country"};
		String[] parts = {addr1, addr2, addr3, addr4, city, region, postalCode, country};
		for (int i = 0; i < tags.length; ++i) {
			if (!attr.matchesName(tags[i])) continue;
			if (attr.valueless) return parts[i];
			// The value is escaped and parsed as a one-element fragment without clearing, so only
			// that part changes. For example, "City=Boston" parses <City>Boston</City>, sets city
			// and returns "".
			parseXml("<" + tags[i] + ">" + XmlSerializer.escapeXml(attr.value) + "</" + tags[i] + ">");
			return "";
		}
		throw new QbException2(202);
	}

	/**
	 * Parses address XML and sets the fields from its elements.
	 */
	private void parseXml(String s) throws QbException2 {

		XmlReader h = new XmlReader((Object) null, (Object) null);

		try {
			
			// Initialize.
			h.reset();
			h.setValidate(true);
			
			// Wrapping in a Dummy root turns a run of sibling elements into one document. With
			// "<City>X</City><State>Y</State>", count is 2 and the children are read at /Dummy/[1]
			// and /Dummy/[2], one-based.
			h.parse(new StringBuffer("<Dummy>").append(s).append("</Dummy>").toString());
			String p = "/Dummy";
			h.setPath(p);
			int count = h.getChildCount();
			for (int i = 0; i < count; ++i) {
				h.setPath(p + "/[" + (i + 1) + "]");

				String v = h.getElementName();
				if (v.equals("Addr1") == true) {
					addr1 =  h.getElementText();
				}
				else if (v.equals("Addr2") == true) {
					addr2 =  h.getElementText();
				}
				else if (v.equals("Addr3") == true) {
					addr3 =  h.getElementText();
				}
				else if (v.equals("Addr4") == true) {
					addr4 =  h.getElementText();
				}
				else if (v.equals("City") == true) {
					city =  h.getElementText();
				}
				else if (v.equals("State") == true) {
					region =  h.getElementText();
				}
				else if (v.equals("Province") == true) {
					region =  h.getElementText();
				}
				else if (v.equals("County") == true) {
					region =  h.getElementText();
				}
				else if (v.equals("PostalCode") == true) {
					postalCode =  h.getElementText();
				}
				else if (v.equals("Country") == true) {
					country =  h.getElementText();
				}
			}
		}
		catch (QbException2 ex) {
			// A reader failure is rethrown as error 901 with the message prefixed and the
			// offending fragment attached.
			throw new QbException(901, "Error parsing XML in Address: " + ex.getMessage(), s);
		}
	}

	public boolean isChanged() {

		// The order of the checks does not matter. A null part makes equals throw a
		// NullPointerException.
		if (addr1.equals("") == false) {
			return true;
		}
		if (addr2.equals("") == false) {
			return true;
		}
		if (addr3.equals("") == false) {
			return true;
		}
		if (addr4.equals("") == false) {
			return true;
		}
		if (city.equals("") == false) {
			return true;
		}
		if (region.equals("") == false) {
			return true;
		}
		if (postalCode.equals("") == false) {
			return true;
		}
		if (country.equals("") == false) {
			return true;
		}
		return false;
	}

	public boolean isPostalCodeValid() {
		int i = 0;
		int len = 0;
		// After trimming, it accepts 5 or 9 ASCII digits, or 10 characters with '-' at index 5 and
		// digits everywhere else. "12345", "123456789" and "12345-6789" pass; "1234-56789" fails
		// at index 4, and an empty value fails the length test.
		String s = postalCode.trim();
		len = s.length();
		if (len == 5 || len == 9) {
			for (i = 0; i < len; ++i) {
				if (s.charAt(i) < '0' || s.charAt(i) > '9') {
					return false;
				}
			}
			return true;
		}
		if (len == 10) {
			for (i = 0; i < len; ++i) {
				if (i == 5) {
					if (s.charAt(i) != '-') {
						return false;
					}
				}
				else {
					if (s.charAt(i) < '0' || s.charAt(i) > '9') {
						return false;
					}
				}
			}
			return true;
		}
		return false;
	}

	public boolean isRegionValid() {
		// Checks for an exact, case-sensitive match against the 52 listed two-letter codes without
		// trimming, so "ca" or " CA" fail.
		return (region.equals("AK") || region.equals("AL") || region.equals("AR") || region.equals("AZ") || region.equals("CA") || region.equals("CO") || region.equals("CT") || region.equals("DC") || region.equals("DE")
				|| region.equals("FL") || region.equals("GA") || region.equals("HI") || region.equals("IA") || region.equals("ID") || region.equals("IL") || region.equals("IN") || region.equals("KS") || region.equals("KY")
				|| region.equals("LA") || region.equals("MA") || region.equals("MD") || region.equals("ME") || region.equals("MI") || region.equals("MN") || region.equals("MO") || region.equals("MS") || region.equals("MT")
				|| region.equals("NC") || region.equals("ND") || region.equals("NE") || region.equals("NH") || region.equals("NJ") || region.equals("NM") || region.equals("NV") || region.equals("NY") || region.equals("OH")
				|| region.equals("OK") || region.equals("OR") || region.equals("PA") || region.equals("PR") || region.equals("RI") || region.equals("SC") || region.equals("SD") || region.equals("TN") || region.equals("TX")
				|| region.equals("UT") || region.equals("VA") || region.equals("VT") || region.equals("WA") || region.equals("WI") || region.equals("WV") || region.equals("WY"));
	}

	public boolean isComplete() {
		
		// With the alternate region tag in use, the address counts as complete without any of the
		// checks below.
		if (usesAltTag() == true) {
			return true;
		}
		
		// Otherwise it needs one of Addr1 to Addr3, a city, a listed region and a valid postal
		// code. Addr4 and country are not considered.
		if ((addr1.equals("") == false || addr2.equals("") == false || addr3.equals("") == false) && city.equals("") == false
				&& isRegionValid() == true && isPostalCodeValid() == true) {
			return true;
		}

		return false;
	}

	public String buildXml() throws QbException2 {
		String s = "";
		
		// Empty parts are still written as empty elements. Only Addr3, Addr4 and Country can be
		// left out.
		s = s + "<Addr1>" + XmlSerializer.escapeXml(addr1) + "</Addr1>";
		s = s + "<Addr2>" + XmlSerializer.escapeXml(addr2) + "</Addr2>";
		
		// A non-empty Addr3 under the flag is an error, while an empty one is simply left out.
		if (addr3.equals("") == false && addr3Disallowed == true) {
			throw new QbException(211, "Address line 3 is not allowed for this operation.");
		}
		if (addr3Disallowed == false) {
			s = s + "<Addr3>" + XmlSerializer.escapeXml(addr3) + "</Addr3>";
		}

		boolean showAddr4;
		// Addr4 is written when there is no context or the context supports "2.0". The Addr3 flag
		// also suppresses it, but unlike Addr3 and Country, a non-empty Addr4 is left out without
		// an exception.
		if (super.context == null) {
			showAddr4 = true;
		}
		else if (super.context.supportsVersion("2.0") == true) {
			showAddr4 = true;
		}
		else {
			showAddr4 = false;
		}
		if (addr3Disallowed == true) {
			showAddr4 = false;
		}
		
		if (showAddr4 == true) {
			s = s + "<Addr4>" + XmlSerializer.escapeXml(addr4) + "</Addr4>";
		}
		s = s + "<City>" + XmlSerializer.escapeXml(city) + "</City>";
		
		String otag;
		otag = "State";
		
		// The tag is State by default, and County or Province when the alternate tag applies.
		// parseXml reads all three back into region, so the value survives a round trip whichever
		// tag is used.
		if (usesAltTag() == true) {
			if (usesTagOverride() == true) {
				otag = "County";
			}
			else {
				otag = "Province";
			}
		}
		
		s = s + "<" + otag + ">" + XmlSerializer.escapeXml(region) + "</" + otag + ">";
		s = s + "<PostalCode>" + XmlSerializer.escapeXml(postalCode) + "</PostalCode>";
		
		// The same rule as for Addr3: a non-empty country under the flag throws 211, and an empty
		// one is left out.
		if (country.equals("") == false && countryDisallowed == true) {
			throw new QbException(211, "Address country is not allowed for this operation.");
		}
		if (countryDisallowed == false) {
			s = s + "<Country>" + XmlSerializer.escapeXml(country) + "</Country>";
		}
				
		return s;
	}

	public String toXml() throws QbException2 {
		// Wraps the buildXml output in an element named by getTagName, so the exceptions from
		// buildXml propagate.
		return new StringBuffer().append("<").append(getTagName()).append(">").append(buildXml()).append("</").append(getTagName()).append(">").toString();
	}

	public String getXmlForName(String s) throws QbException2 {
		return "";
	}

}
