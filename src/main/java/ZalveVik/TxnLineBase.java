/*
 * Wraps a transaction's line aggregate, txnData, and an optional linked-transaction aggregate,
 * txnInfo. Typed per-line getters and setters forward to them using fixed element names. Rate,
 * rate percent and price level exclude one another, because setting one clears the others; markup
 * rate and markup percent work the same way. Generic field access and the "ItemsAggregate"
 * parameter go to txnData, and everything else goes to the superclass.
 */
package ZalveVik;

abstract public class TxnLineBase extends BaseRequestObject {
  /**
   * Not assigned in this class, yet every line accessor dereferences it without a null check, so
   * it must be set before use.
   */
  public AggregateBase txnData;
  public ReferenceField lineGroup;

  /**
   * TxnInfo aggregate. It may be null, so it is checked before use.
   */
  public TxnInfo txnInfo = null;

  public TxnLineBase(Object client) {
    super(client);
  }

  /**
   * Reads from txnData, unlike getTxnCount, which reads txnInfo.
   */
  public int getLineCount() {
    return txnData.getLineCount();
  }

  public String getItemRef(int aggregateIndex) throws QbException2 {    return txnData.getRefListId(aggregateIndex, "ItemRef");
  }

  public String getItemGroupRef(int aggregateIndex) throws QbException2 {
    return txnData.getRefListId(aggregateIndex, "ItemGroupRef");
  }

  public String getDesc(int aggregateIndex) throws QbException2 {
    return txnData.getStringValue(aggregateIndex, "Desc");
  }

  /**
   * Quantity is written with setFloatValue but read back as an int through getQuantityValue.
   */
  public int getQuantity(int aggregateIndex) throws QbException2 {
    return txnData.getQuantityValue(aggregateIndex, "Quantity");
  }

  /**
   * Cost uses the long-valued accessors for both reading and writing, while Amount uses the plain
   * int ones.
   */
  public int getCost(int aggregateIndex) throws QbException2 {
    return txnData.getIntValueAsLong(aggregateIndex, "Cost");
  }

  public int getAmount(int aggregateIndex) throws QbException2 {
    return txnData.getIntValue(aggregateIndex, "Amount");
  }

  public String getCustomerRef(int aggregateIndex) throws QbException2 {
    return txnData.getRefListId(aggregateIndex, "CustomerRef");
  }

  public String getClassRef(int aggregateIndex) throws QbException2 {
    return txnData.getRefListId(aggregateIndex, "ClassRef");
  }

  public String getBillableStatus(int aggregateIndex) throws QbException2 {
    return txnData.getStringValue(aggregateIndex, "BillableStatus");
  }

  /**
   * Removes the txn lines from the aggregate index on,
   * so that that many lines are left.
   */
  public void deleteLine(int aggregateIndex) throws QbException2 {
    txnData.setLineCount(aggregateIndex);
  }

  public void setItemRef(int aggregateIndex, String id) throws QbException2 {
    txnData.setRefListId(aggregateIndex, "ItemRef", id);
  }

  public void setItemGroupRef(int aggregateIndex, String id) throws QbException2 {
    txnData.setRefListId(aggregateIndex, "ItemGroupRef", id);
  }

  public void setDesc(int aggregateIndex, String desc) throws QbException2 {
    txnData.setStringValue(aggregateIndex, "Desc", desc);
  }

  public void setQuantity(int aggregateIndex, int quantity) throws QbException2 {
    txnData.setFloatValue(aggregateIndex, "Quantity", quantity);
  }

  public void setCost(int aggregateIndex, int cost) throws QbException2 {
    txnData.setIntValueAsLong(aggregateIndex, "Cost", cost);
  }

  public void setAmount(int aggregateIndex, int amount) throws QbException2 {
    txnData.setIntValue(aggregateIndex, "Amount", amount);
  }

  public void setCustomerRef(int aggregateIndex, String id) throws QbException2 {
    txnData.setRefListId(aggregateIndex, "CustomerRef", id);
  }

  public void setClassRef(int aggregateIndex, String id) throws QbException2 {
    txnData.setRefListId(aggregateIndex, "ClassRef", id);
  }

  public void setSalesTaxCodeRef(int aggregateIndex, String id) throws QbException2 {
    txnData.setRefListId(aggregateIndex, "SalesTaxCodeRef", id);
  }

  public void setBillableStatus(int aggregateIndex, String status) throws QbException2 {
    txnData.setStringValue(aggregateIndex, "BillableStatus", status);
  }

  public String getSalesTaxCodeRef(int aggregateIndex) throws QbException2 {
    return txnData.getRefListId(aggregateIndex, "SalesTaxCodeRef");
  }

  public String getItemRefFullName(int aggregateIndex) throws QbException2 {
    return txnData.getRefFullName(aggregateIndex, "ItemRef");
  }

  public String getItemGroupRefFullName(int aggregateIndex) throws QbException2 {
    return txnData.getRefFullName(aggregateIndex, "ItemGroupRef");
  }

  public String getCustomerRefFullName(int aggregateIndex) throws QbException2 {
    return txnData.getRefFullName(aggregateIndex, "CustomerRef");
  }

  public String getClassRefFullName(int aggregateIndex) throws QbException2 {
    return txnData.getRefFullName(aggregateIndex, "ClassRef");
  }

  public String getSalesTaxCodeRefFullName(int aggregateIndex) throws QbException2 {
    return txnData.getRefFullName(aggregateIndex, "SalesTaxCodeRef");
  }

  public void setItemRefFullName(int aggregateIndex, String fullName) throws QbException2 {
    txnData.setRefFullName(aggregateIndex, "ItemRef", fullName);
  }

  public void setItemGroupRefFullName(int aggregateIndex, String fullName) throws QbException2 {
    txnData.setRefFullName(aggregateIndex, "ItemGroupRef", fullName);
  }

  public void setCustomerRefFullName(int aggregateIndex, String fullName) throws QbException2 {
    txnData.setRefFullName(aggregateIndex, "CustomerRef", fullName);
  }

  public void setClassRefFullName(int aggregateIndex, String fullName) throws QbException2 {
    txnData.setRefFullName(aggregateIndex, "ClassRef", fullName);
  }

  public void setSalesTaxCodeRefFullName(int aggregateIndex, String fullName) throws QbException2 {
    txnData.setRefFullName(aggregateIndex, "SalesTaxCodeRef", fullName);
  }

  public void setRate(int aggregateIndex, int rate) throws QbException2 {
    // Rate is written first, then RatePercent and both forms of PriceLevelRef are blanked, so only
    // the rate stays on the line.
    txnData.setIntValueAsLong(aggregateIndex, "Rate", rate);
    // Setting a rate clears the ratePercent and PriceLevelRef
    txnData.setValue(aggregateIndex, "RatePercent", "");
    txnData.setRefFullName(aggregateIndex, "PriceLevelRef", "");
    // Both the full name and the list id are cleared, so neither form of the price level remains.
    txnData.setRefListId(aggregateIndex, "PriceLevelRef", "");
  }

  public void setRatePercent(int aggregateIndex, int ratePercent) throws QbException2 {
    // Setting a rate percent clears the rate and PriceLevelRef
    txnData.setValue(aggregateIndex, "Rate", "");
    txnData.setFloatValue(aggregateIndex, "RatePercent", ratePercent);
    txnData.setRefFullName(aggregateIndex, "PriceLevelRef", "");
    txnData.setRefListId(aggregateIndex, "PriceLevelRef", "");
  }

  public void setPriceLevelRefFullName(int aggregateIndex, String priceLevelRef) throws QbException2 {
    // The version is checked before anything changes, so a rejected call leaves the line as it
    // was.
    if (!supportsVersion("4.0"))
      throw new QbException(752, "QBXMLVersion must be 4.0 or higher to use Price Levels.");
    // Setting a price level clears the rate and ratePercent
    txnData.setValue(aggregateIndex, "Rate", "");
    txnData.setValue(aggregateIndex, "RatePercent", "");
    // Only the full name is written; any list id already there is kept.
    txnData.setRefFullName(aggregateIndex, "PriceLevelRef", priceLevelRef);
  }

  public void setPriceLevelRef(int aggregateIndex, String priceLevelRef) throws QbException2 {
    if (!supportsVersion("4.0"))
      throw new QbException(752, "QBXMLVersion must be 4.0 or higher to use Price Levels.");
    // Setting a price level clears the rate and ratePercent
    txnData.setValue(aggregateIndex, "Rate", "");
    txnData.setValue(aggregateIndex, "RatePercent", "");
    txnData.setRefListId(aggregateIndex, "PriceLevelRef", priceLevelRef);
  }

  public int getRate(int aggregateIndex) throws QbException2 {
    return txnData.getIntValueAsLong(aggregateIndex, "Rate");
  }

  /**
   * RatePercent is stored as a float, so it is read through the quantity accessor.
   */
  public int getRatePercent(int aggregateIndex) throws QbException2 {
    return txnData.getQuantityValue(aggregateIndex, "RatePercent");
  }

  public String getPriceLevelRefFullName(int aggregateIndex) throws QbException2 {
    return txnData.getRefFullName(aggregateIndex, "PriceLevelRef");
  }

  public String getPriceLevelRef(int aggregateIndex) throws QbException2 {
    return txnData.getRefListId(aggregateIndex, "PriceLevelRef");
  }

  public void setServiceDate(int aggregateIndex, String serviceDate) throws QbException2 {
    txnData.setStringValue(aggregateIndex, "ServiceDate", serviceDate);
  }

  public String getServiceDate(int aggregateIndex) throws QbException2 {
    return txnData.getStringValue(aggregateIndex, "ServiceDate");
  }

  public void setMarkupRate(int aggregateIndex, int rate) throws QbException2 {
    // The markup pair works like rate and percent: setting one blanks the other.
    txnData.setIntValueAsLong(aggregateIndex, "MarkupRate", rate);
    txnData.setValue(aggregateIndex, "MarkupRatePercent", "");
  }

  public int getMarkupRate(int aggregateIndex) throws QbException2 {
    return txnData.getIntValueAsLong(aggregateIndex, "MarkupRate");
  }

  public void setMarkupRatePercent(int aggregateIndex, int ratePercent) throws QbException2 {
    txnData.setValue(aggregateIndex, "MarkupRate", "");
    txnData.setFloatValue(aggregateIndex, "MarkupRatePercent", ratePercent);
  }

  public int getMarkupRatePercent(int aggregateIndex) throws QbException2 {
    return txnData.getQuantityValue(aggregateIndex, "MarkupRatePercent");
  }

  public void setIsManuallyClosed(int aggregateIndex, boolean isManuallyClosed) throws QbException2 {
    txnData.setBooleanValue(aggregateIndex, "IsManuallyClosed", isManuallyClosed);
  }

  public boolean isManuallyClosed(int aggregateIndex) throws QbException2 {
    return txnData.getBooleanValue(aggregateIndex, "IsManuallyClosed");
  }

  public int getInvoiced(int aggregateIndex) throws QbException2 {
    return txnData.getQuantityValue(aggregateIndex, "Invoiced");
  }

  // set txn line fields by txn type and field name.
  // "Items" fields are set in the line aggregate; other types go to the base class.

  @Override
  public void missingFieldSet(String txnType, String fieldName, String value, int aggregateIndex) throws QbException2 {
    // if the field belongs to this object, set it
    if (txnType.equals("Items"))
      txnData.setField(aggregateIndex, fieldName, value);
    else
      // if not, the base class handles it
      super.missingFieldSet(txnType, fieldName, value, aggregateIndex);
  }

  // get txn line fields by txn type and field name.
  // similar to missingFieldSet above.
  @Override
  public String missingField(String txnType, String fieldName,
      int aggregateIndex) throws QbException2 {
    // For "Items", getFieldValue is tried first. If it throws QbException, getValue is used
    // instead; any other transaction type goes to the superclass.
    String result;
    if (txnType.equals("Items")) {
      try {
        result = txnData.getFieldValue(aggregateIndex, fieldName);
      } catch (QbException e) {
        result = txnData.getValue(aggregateIndex, fieldName);
      }
    } else
      result = super.missingField(txnType, fieldName, aggregateIndex);
    return result;
  }

  /**
   * txnInfo is loaded first, and only when it exists; the superclass then handles the same XML.
   */
  @Override
  public void onXmlParsed(String optionXml) throws QbException2 {
    if (null != txnInfo)
      txnInfo.loadValue(optionXml);

    super.onXmlParsed(optionXml);
  }

  // TxnInfo accessors.
  public int getTxnCount() {
    // Unlike onXmlParsed, the TxnInfo accessors do not check for null, so txnInfo must be set
    // before any of them is called.
    return txnInfo.getLineCount();
  }

  public String getTxnID(int aggregateIndex) throws QbException2 {
    return txnInfo.getValue(aggregateIndex, "TxnID");
  }

  public String getTxnType(int aggregateIndex) throws QbException2 {
    return txnInfo.getValue(aggregateIndex, "TxnType");
  }

  public String getTxnDate(int aggregateIndex) throws QbException2 {
    return txnInfo.getValue(aggregateIndex, "TxnDate");
  }

  public String getRefNumber(int aggregateIndex) throws QbException2 {
    return txnInfo.getValue(aggregateIndex, "RefNumber");
  }

  public String getLinkType(int aggregateIndex) throws QbException2 {
    return txnInfo.getValue(aggregateIndex, "LinkType");
  }

  public String getTxnAmount(int aggregateIndex) throws QbException2 {
    // Reads the linked transaction's Amount from txnInfo, not the line amount stored in txnData.
    return txnInfo.getValue(aggregateIndex, "Amount");
  }

  // An ItemsAggregate attribute without a value returns the line aggregate's XML;
  // one with a value loads it into txnData.
  @Override
  public String handleParams(XmlAttribute a) throws QbException2 {
    String result;
    // A valueless attribute returns txnData as XML. One with a value loads that value into txnData
    // and returns an empty string. Other attributes go to the superclass.
    if (a.matchesName("ItemsAggregate")) {
      if (a.valueless)
        result = txnData.toXml();
      else {
        txnData.setValue(a.value);
        result = "";
      }
    } else
      result = super.handleParams(a);
    return result;
  }
  
}
