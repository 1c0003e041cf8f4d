package ZalveVik;

/**
 * This controller contains the components of the PriceLevel Object for managing the PriceLevel QuickBooks Object.
 */
public class PriceLevel extends ListRecord 
{
	// The following members used to set the PriceLevel fields.
	private StringField listId;
	private StringField timeCreated;
	private StringField timeModified;
	private StringField editSequence;
	private StringField name;
	private BooleanField active;
	private EnumField priceLevelType;
	private StringField fixedPercentage;
	private PriceLevelPerItem perItem;
	private int lastIndex;
	
	// The following methods retrieve the results for PriceLevel requests.
	
	public String getListId() {return listId.value;}
	public boolean isActive() {return active.value;}
	public int getPriceLevelType() {return ((IntField)priceLevelType).value;}
	public String getFixedPercentage() {return fixedPercentage.value;}
	public String getName() {return name.value;}
	public String getEditSequence() {return editSequence.value;}
	/** Gets the number of per-item price lines. */
	public int getItemCount() {return perItem.getLineCount();}
	/**
	 * Returns "" instead of propagating the exception when the line or its ItemRef cannot be read.
	 */
	public String getItemRefListId(int index) {try {return perItem.getRefListId(index, "ItemRef");} catch (QbException2 ex) {return "";}}

	/** Gets the Item Custom Price, if specified, matching the Adjusted Price for that item. */
	public int getCustomPrice(int index) {
		// CustomPrice uses -1 to mean "not set", both when the stored text is empty and when the
		// lookup throws. This keeps an explicit price of 0 distinguishable from no price.
		try {if (perItem.getStringValue(index, "CustomPrice").equals("")) return -1; else return perItem.getIntValue(index, "CustomPrice");} catch (QbException2 ex) {return -1;}
	}
	/** Gets the Item Custom Price Percent, if specified, matching the Adjusted Price for that item. */
	public String getCustomPricePercent(int index) {
		try {return perItem.getStringValue(index, "CustomPricePercent");} catch (QbException2 ex) {return "";}
	}
	public String getAdjustPercentage(int index) {
		try {return perItem.getStringValue(index, "AdjustPercentage");} catch (QbException2 ex) {return "";}
	}
	public int getAdjustRelativeTo(int index)
	{
		String val;
		try {val = perItem.getStringValue(index, "AdjustRelativeTo");
			// Maps the stored AdjustRelativeTo text back to its index 0..3 through
			// getAdjustRelativeToName. Text that matches nothing returns 0, the same as index 0
			// whose name is "". A read failure also returns 0.
			for (int i = 0; i < 4; i++) {if (val.equals(getAdjustRelativeToName(i))) return i;} return 0;}
		catch (QbException2 ex) {return 0;}
	}
	public String getItemRefFullName(int index) {try {return perItem.getRefFullName(index, "ItemRef");} catch (QbException2 ex) {return "";}}
	
	/**
	 * Constructor. Creates an instance of a PriceLevel object.
	 * @param owner The user program that implements the TxnOwner2 interface.
	 * @param conn The connection passed to the base class.
	 */
	public PriceLevel(Object owner, Object conn) {
		super(conn);
		if (owner instanceof TxnOwner2) listener=(TxnOwner2)owner;
		initFields();
	}
	
	public void initFields() {
		// Sized for exactly the nine fields appended below. Adding a field means raising this size
		// as well.
		fields=new Field[9];
		
		listId = new StringField(this, "", "Id", "ListID", 2, 0, 2);
		timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0);
		timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0);
		editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 0, 2);
		name = new StringField(this, "", "Name", "Name", 0, 1, 2);
		active = new BooleanField(this, true, "IsActive", "IsActive", 1, 1, 2);
		priceLevelType = new EnumField(this, 0, "PriceLevelType", "PriceLevelType", 2, 2, 0, 2);
		fixedPercentage = new StringField(this, "", "FixedPercentage", "PriceLevelFixedPercentage", 1, 1, 2);
		perItem = new PriceLevelPerItem(this, "PriceLevelPerItem", "PriceLevelPerItem", 1, 1, 2);
		// The int stored through getPriceLevelType and setPriceLevelType uses these codes: 0 is
		// "", 1 is FixedPercentage and 2 is PerItem. Setting the fixed percentage zeroes the
		// per-item line count, and setting the line count clears the fixed percentage, so only one
		// mode is ever filled.
		priceLevelType.setOption("", 0);
		priceLevelType.setOption("FixedPercentage", 1);
		priceLevelType.setOption("PerItem", 2);
		
		fieldCount=0;
		fields[fieldCount++]=listId;
		fields[fieldCount++]=timeCreated;
		fields[fieldCount++]=timeModified;
		fields[fieldCount++]=editSequence;
		fields[fieldCount++]=name;
		fields[fieldCount++]=active;
		fields[fieldCount++]=priceLevelType;
		fields[fieldCount++]=fixedPercentage;
		fields[fieldCount++]=perItem;
		// Nine fields were registered, so this is 8.
		lastIndex = fieldCount - 1;
		// 4.0 passes the check in setQbxmlVersion. Any exception is discarded so that building the
		// field set never fails.
		try {setQbxmlVersion("4.0");} catch (QbException2 ex) {}
	}
	/**
	 * The QBXMLVersion property must be set to 4.0 or higher for this source class.
	 * @param ver Set to a valid QBXML version.
	 */
	public void setQbxmlVersion(String ver)
		throws QbException2
	{
		// A version below 4.0 is rejected with code 752 before the base class records it.
		if (!isVersionSupported(ver, "4.0"))
			throw new QbException(752, "The PriceLevel component requires that QBXMLVersion be 4.0 or higher.");
		super.setQbxmlVersion(ver);
	}
	public void setListId(String val) throws QbException2 {listId.setValue(val);}
	public void setActive(boolean val) throws QbException2 {active.setValue(val);}
	public void setEditSequence(String val) throws QbException2 {editSequence.setValue(val);}
	public void setPriceLevelType(int index) throws QbException2 {((IntField)priceLevelType).value = index;}
	public void setName(String val) throws QbException2 {name.setValue(val);}
	/** If the PriceLevelType is FixedPercentage, set this value to the increase or discount percent. */
	public void setFixedPercentage(String val) throws QbException2 {perItem.setLineCount(0); fixedPercentage.setValue(val);}
	/** Clears the fixed percentage and sets the number of per-item price lines. */
	public void setItemCount(int count)
		throws QbException2 {fixedPercentage.setValue(""); perItem.setLineCount(count);}
	public void setItemRefListId(int index, String val)
		throws QbException2 {perItem.setRefListId(index, "ItemRef", val);}
	public void setItemRefFullName(int index, String val)
		throws QbException2 {perItem.setRefFullName(index, "ItemRef", val);}
	/**
	 * -1 clears only CustomPrice. Any other value first blanks the percent and adjustment fields,
	 * so a line carries one pricing mode. Zero is written as the text "0.00", so the stored text
	 * is non-empty and getCustomPrice does not report it as -1.
	 */
	public void setCustomPrice(int index, int val) throws QbException2 {
		if (val == -1) perItem.setStringValue(index, "CustomPrice", "");
		else {
			perItem.setStringValue(index, "AdjustPercentage", "");
			perItem.setStringValue(index, "AdjustRelativeTo", "");
			perItem.setStringValue(index, "CustomPricePercent", "");
			if (val == 0) perItem.setStringValue(index, "CustomPrice", "0.00"); else perItem.setIntValue(index, "CustomPrice", val);}
	}
	/**
	 * You can specify the custom price or percent or adjusted price in the AddPerItemRet aggregate component.
	 * @param val The Item custom percentage.
	 * @param index The item index specified in the AddPerItemRet aggregate collection.
	 */
	public void setCustomPricePercent(int index, String val) throws QbException2 {
		// Choosing a percent clears the adjustment pair and the fixed price, leaving the percent
		// as the line's only pricing mode.
		perItem.setStringValue(index, "AdjustPercentage", "");
		perItem.setStringValue(index, "AdjustRelativeTo", "");
		perItem.setStringValue(index, "CustomPricePercent", val);
		perItem.setStringValue(index, "CustomPrice", "");
	}
	/**
	 * AdjustRelativeTo is left alone because it pairs with AdjustPercentage. Only the custom price
	 * and percent are cleared.
	 */
	public void setAdjustPercentage(int index, String val) throws QbException2 {
		perItem.setStringValue(index, "AdjustPercentage", val);
		perItem.setStringValue(index, "CustomPricePercent", "");
		perItem.setStringValue(index, "CustomPrice", "");
	}
	public void setAdjustRelativeTo(int index, int val) throws QbException2 {
		// Only 0..3 has a name in getAdjustRelativeToName. 0 stores "", which leaves the field
		// empty.
		if (val < 0 || val >= 4) throw new QbException(104, "Illegal value for ItemAdjustrelativeTo");
		perItem.setStringValue(index, "AdjustRelativeTo", getAdjustRelativeToName(val));
		perItem.setStringValue(index, "CustomPricePercent", "");
		perItem.setStringValue(index, "CustomPrice", "");
	}
	/**
	 * Index 0 and any out-of-range index both yield "".
	 */
	public String getAdjustRelativeToName(int index) {
		switch (index) {
			case 1: return "StandardPrice";
			case 2: return "Cost";
			case 3: return "CurrentCustomPrice";
			default: return "";}
	}
	public String buildXmlHeader() {return "PriceLevel";}
	/**
	 * With buildXmlHeader returning "PriceLevel", this gives "</ListID></PriceLevelQueryRq>".
	 */
	public String closeGetTag() {return "</ListID></" + buildXmlHeader() + "QueryRq>";}
	public String closeFullNameQuery() {return "</FullName></" + buildXmlHeader() + "QueryRq>";}
	/**
	 * Parsed XML is handed to the per-item aggregate so its lines are loaded from the response.
	 */
	public void onXmlParsed(String val) throws QbException2 {
		perItem.loadValue(val);
	}
}
