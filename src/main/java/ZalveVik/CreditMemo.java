/*
 * Builds the credit memo field layout on top of the sales transaction fields. initFields first
 * lets the superclasses create the shared fields, then adds the two credit memo currency fields
 * plus txnInfo and lineGroup, and renames the line elements. It then fills a fresh 36-slot fields
 * array in a fixed order. The constructor attaches a TxnOwner listener when it is given one and
 * then runs initFields.
 */
package ZalveVik;

// Credit memo transaction with its total amount and remaining credit.

public class CreditMemo extends SalesTransaction
{
	// public declarations to allow access to fields:
	public CurrencyField totalAmount;
	public CurrencyField creditRemaining;

	public String buildXmlHeader()
	{
		return "CreditMemo";
	}

	public int getLineItemIndex()
	{
		// This is the index of txnData in the layout below: counting from txnId at 0, txnData is
		// the thirty-first entry, slot 30. Moving any entry ahead of it means changing this value.
		return 30;
	}

	public int getLineItemCount()
	{
		return -1;
	}

	public void initFields()
	{
		// Must come first: it creates txnData as a SalesItemLine, which the casts below depend on,
		// along with every shared field that the array refers to.
		super.initFields();
		int nextToFill = 0;
		fields = new Field[36];
		fieldCount = 36;

		totalAmount = new CurrencyField(this, 0, "TotalAmount", "TotalAmount", 2, 2, 0);
		creditRemaining = new CurrencyField(this, 0, "CreditRemaining", "CreditRemaining", 2, 2, 0);
		txnInfo = new TxnInfo(this, "LinkedTxnList", "LinkedTxn", 2, 2, 0);
		lineGroup = new ReferenceField(this, "", "Template", "TemplateRef", 1, 1, 2);
		lineGroup.filterOne = "3.0";
		((SalesItemLine) txnData).elementName = "CreditMemoLine";
		((SalesItemLine) txnData).listElementName = "CreditMemoLineGroup";

		fields[nextToFill++] = txnId;
		fields[nextToFill++] = timeCreated;
		fields[nextToFill++] = timeModified;
		fields[nextToFill++] = editSequence;
		fields[nextToFill++] = txnNumber;
		fields[nextToFill++] = customer;
		fields[nextToFill++] = classRef;
		fields[nextToFill++] = arAccount;
		fields[nextToFill++] = lineGroup;
		fields[nextToFill++] = txnDate;
		fields[nextToFill++] = refNumber;
		fields[nextToFill++] = billAddress;
		fields[nextToFill++] = shipAddress;
		fields[nextToFill++] = pending;
		fields[nextToFill++] = poNumber;
		fields[nextToFill++] = terms;
		fields[nextToFill++] = dueDate;
		fields[nextToFill++] = salesRep;
		fields[nextToFill++] = fob;
		fields[nextToFill++] = shipDate;
		fields[nextToFill++] = shipMethod;
		fields[nextToFill++] = subtotal;
		fields[nextToFill++] = taxItem;
		fields[nextToFill++] = salesTaxPercentage;
		fields[nextToFill++] = salesTaxTotal;
		fields[nextToFill++] = totalAmount;
		fields[nextToFill++] = memo;
		fields[nextToFill++] = customerMessage;
		fields[nextToFill++] = toBePrinted;
		fields[nextToFill++] = customerSalesTax;
		fields[nextToFill++] = txnData;
		fields[nextToFill++] = txnInfo;
		fields[nextToFill++] = tax1Total;
		fields[nextToFill++] = tax2Total;
		fields[nextToFill++] = exchangeRate;
		fields[nextToFill++] = creditRemaining;

	}

	public CreditMemo(Object connectionFactory, Object parent)
	{
		super(parent);
		if (connectionFactory instanceof TxnOwner)
			listener = (TxnOwner) connectionFactory;
		initFields();
	}

	public int getTotalAmount()
	{
		return (totalAmount.getInt());
	}

}
