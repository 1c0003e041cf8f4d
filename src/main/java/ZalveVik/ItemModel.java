/*
 * Models an item list record: typed field objects hold the data for every item kind, buildXmlBody
 * chooses which of them to write based on itemType, and parseAndHook reloads them from a returned
 * record. The integer itemType is the shared state. buildXmlHeader, buildXmlBody, the line-item
 * accessors and the send and export checks read it, while setItemType, handleParams and
 * parseAndHook write it. The same field object stands for different elements in different item
 * kinds. So buildXmlBody reassigns each defaultTag just before serializing, and parseAndHook loads
 * one field from several alternative paths. Paired open and close strings wrap a ListID or
 * FullName value in an item query.
 */
package ZalveVik;

import java.util.Vector;

/**
 * Extends ListRecord. The public field objects below are also registered in the inherited fields
 * array by initFields, so a field added here must be registered there as well to appear in that
 * array.
 */
public class ItemModel extends ListRecord {
	public StringField name;
	public BooleanField active2;
	public ReferenceField parentRef;
	public StringField fullName;
	public ItemSalesTaxRef salesTaxRef;
	public StringField timeCreated;
	public StringField timeModified;
	public StringField editSequence;
	public StringField listId;
	public IntField sublevel;
	public ReferenceField salesTaxCodeRef;
	public StringField description;
	/**
	 * Also written as SalesPrice, Price or DiscountRate depending on the layout. setPrice and
	 * setPricePercent each zero the other field, so at most one of the two is nonzero after either
	 * setter.
	 */
	public Money price;
	public FloatField pricePercent;
	/**
	 * Shared by several item kinds: written as IncomeAccountRef, AccountRef or DepositToAccountRef
	 * depending on itemType, and loaded back from every one of those paths.
	 */
	public ReferenceField accountRef;
	public Money purchaseCost;
	public StringField purchaseDescription;
	public ReferenceField prefVendorRef;
	public ReferenceField expenseAccountRef;
	public ReferenceField cogsAccountRef;
	public ReferenceField assetAccountRef;
	/**
	 * Written as ReorderPoint for inventory items and as BuildPoint for assemblies; parseAndHook
	 * reads both tags into this one field.
	 */
	public FloatField reorderPoint;
	public FloatField quantityOnHand;
	public Money averageCost;
	public FloatField quantityOnOrder;
	public FloatField quantityOnSalesOrder;
	public DateField inventoryDate;
	public ReferenceField paymentMethodRef;
	public FloatField taxRate;
	public ReferenceField taxVendorRef;
	public CurrencyField totalValue;
	/**
	 * Repeating ItemInventoryAssemblyLine rows, each holding a component reference and a quantity;
	 * the line-item methods touch it only when itemType is TYPE_INVENTORY_ASSEMBLY.
	 */
	public XmlWrappedElement assemblyLineItems;
	/**
	 * Repeating ItemGroupLine rows, each holding an item reference and a quantity; used only when
	 * itemType is TYPE_GROUP.
	 */
	public XmlWrappedElement groupLineItems;
	public BooleanField printItemsInGroup;

	/**
	 * Each open string is the exact counterpart of its close string, so whatever is placed between
	 * them becomes the text of the ListID element inside the query.
	 */
	public String openGetTag()					{ return "<ItemQueryRq><ListID>"; }
	public String closeGetTag()					{ return "</ListID></ItemQueryRq>"; }	
	public String openFullNameQuery()			{ return "<ItemQueryRq><FullName>"; }
	public String closeFullNameQuery()			{ 
		String s="</FullName>";
		// OwnerID 0 is added to the full-name query only from version 2.0 on, and only when
		// there is no session ticket.
		if(supportsVersion("2.0") && !hasSessionTicket())
			s += "<OwnerID>0</OwnerID>";
			
		return s + "</ItemQueryRq>" ; 
		}

	/**
	 * Element names indexed by the TYPE_ constants. Index 0 holds "*", which only handleParams
	 * uses. Parsing and isOwnElement start their scans at index 1, so "*" never matches there.
	 */
	private String[] itemTypeNames = new String[12];
	private String unknownItemType = "";		// element name of a returned item whose type is not a known one

   /**
    * initFields runs before the name table is filled, which works because it only builds fields
    * and sets itemType. The listener is assigned only when the argument is a CreditMemoHolder; any
    * other object leaves the inherited listener as it was.
    */
   public ItemModel( Object listenerm , Object transport )  {
		super(transport);
		initFields(); 
		if(listenerm instanceof CreditMemoHolder) {
			listener = (CreditMemoHolder) listenerm;
		} //if

		// The order here must match the TYPE_ constants, because the constant value is used
		// directly as the array index.
		itemTypeNames[0] = "*";
		itemTypeNames[1] = "ItemService";
		itemTypeNames[2] = "ItemInventory";
		itemTypeNames[3] = "ItemNonInventory";
		itemTypeNames[4] = "ItemPayment";
		itemTypeNames[5] = "ItemDiscount";
		itemTypeNames[6] = "ItemSalesTax";
		itemTypeNames[7] = "ItemSubtotal";
		itemTypeNames[8] = "ItemOtherCharge";
		itemTypeNames[9] = "ItemInventoryAssembly";
		itemTypeNames[10] = "ItemGroup";
		itemTypeNames[11] = "ItemSalesTaxGroup";
	
   }

	/**
	 * Creates every field object, configures the columns of the two line collections, then
	 * registers the fields in the inherited array. The 35 assignments below fill that array
	 * exactly, so registering another field also requires enlarging it.
	 */
	public void initFields() {
		fields=new Field[35];
		
		name = new StringField(this,"","ItemName","Name", 1, 1, 2, 31 );
		active2 = new BooleanField(this,true,"IsActive","IsActive", 1, 1, 2 );
		parentRef = new ReferenceField(this,"","Parent","ParentRef", 1, 1, 2 );
		fullName = new StringField(this,"","FullName","FullName", 2, 2, 0 );
		
		timeCreated = new StringField(this,"","TimeCreated","TimeCreated", 2, 2, 0 );
		timeModified = new StringField(this,"","TimeModified","TimeModified", 2, 2, 0 );
		editSequence = new StringField(this,"","EditSequence","EditSequence", 2, 0, 2 );
		listId = new StringField(this,"","Id","ListID", 2, 0, 2 );
		sublevel = new IntField(this, 0, "Sublevel", "Sublevel", 2, 2, 0);
	    reorderPoint = new FloatField(this,0,"InventoryReorderPoint","ReorderPoint",1,1,2);
		
		quantityOnHand = new FloatField(this,0,"InventoryQuantityOnHand","QuantityOnHand",1,2,2);
		averageCost = new Money(this,0,"InventoryAverageCost","AverageCost",1,2,2);
		
		quantityOnOrder = new FloatField(this,0,"InventoryQuantityOnOrder","QuantityOnOrder",2,2,0);
		quantityOnSalesOrder = new FloatField(this,0,"InventoryQuantityOnSalesOrder","QuantityOnSalesOrder",2,2,0);
		inventoryDate = new DateField(this,"","InventoryDate","InventoryDate",1,2,2);
		
		salesTaxCodeRef = new ReferenceField(this,"","SalesTaxCode","SalesTaxCodeRef", 1, 1, 2 );
		description = new StringField(this,"","Description","Hi Charles!", 1, 1, 4095 );
		price = new Money(this,0,"Price","Eat My Shorts",1,1,2);
		
		pricePercent = new FloatField(this,0,"PricePercent","Merry Christmas!",1,1,2);
		accountRef = new ReferenceField(this,"","Account","Happy Easter!", 1, 2, 2 );
		purchaseCost = new Money(this,0,"PurchaseCost","kot",1,1,2);
		purchaseDescription = new StringField(this,"","PurchaseDescription","plot", 1, 1, 2 );
		prefVendorRef = new ReferenceField(this,"","PurchasePreferredVendor","PrefVendorRef", 1, 1, 2 );
		expenseAccountRef = new ReferenceField(this,"","PurchaseExpenseAccount","foo", 1, 2, 2 );
		cogsAccountRef = new ReferenceField(this,"","PurchaseCOGSAccount","COGSAccountRef", 1, 1, 2 );
		assetAccountRef = new ReferenceField(this,"","PurchaseAssetAccount","AssetAccountRef", 1, 1, 2 );
		paymentMethodRef = new ReferenceField(this,"","PaymentMethod","PaymentMethodRef", 1, 2, 2 );
		taxRate = new FloatField(this,0,"TaxRate","TaxRate",1,2,2);
		taxVendorRef = new ReferenceField(this,"","TaxVendor","TaxVendorRef", 1, 2, 2 );
		totalValue = new CurrencyField(this,0,"InventoryTotalValue","TotalValue",1,2,2);
		
		assemblyLineItems = new XmlWrappedElement(this,"ItemInventoryAssemblyLine","ItemInventoryAssemblyLine", 1, 1, 2 );
		groupLineItems = new XmlWrappedElement(this,"ItemGroupLine","ItemGroupLine", 1, 1, 2 );
		printItemsInGroup = new BooleanField(this,false,"IsPrintItemsInGroup","IsPrintItemsInGroup",1,1,2);
		salesTaxRef = new ItemSalesTaxRef(this,"ItemSalesTax","ItemSalesTaxRef",1,1,2);
		
		// Each line row has a reference column and a float quantity column. The getters and
		// setters further down look these columns up by the same tag names, ItemInventoryRef,
		// ItemRef and Quantity.
		assemblyLineItems.addDescriptor(ElementBase.TYPE_REFERENCE,"ItemInventory","ItemInventoryRef",0, 0, 2,0);
		assemblyLineItems.addDescriptor(ElementBase.TYPE_FLOAT,"Quantity","Quantity",1,1,2,0);
		
		groupLineItems.addDescriptor(ElementBase.TYPE_REFERENCE,"Item","ItemRef",0, 0, 2,0);
		groupLineItems.addDescriptor(ElementBase.TYPE_FLOAT,"Quantity","Quantity",1,1,2,0);	
		
		salesTaxCodeRef.altTag = "TaxCodeRef";
		
		fieldCount=0;
		fields[fieldCount++] = name;
		fields[fieldCount++] = active2;
		fields[fieldCount++] = parentRef;
		fields[fieldCount++] = fullName;
		
		fields[fieldCount++] = timeCreated;
		fields[fieldCount++] = timeModified;
		fields[fieldCount++] = editSequence;
		fields[fieldCount++] = listId;
		fields[fieldCount++] = sublevel;
		
		fields[fieldCount++] = salesTaxCodeRef;
		fields[fieldCount++] = description;
		fields[fieldCount++] = salesTaxRef;
		fields[fieldCount++] = price;
		
		fields[fieldCount++] = pricePercent;
		fields[fieldCount++] = accountRef;
		fields[fieldCount++] = purchaseCost;
		fields[fieldCount++] = purchaseDescription;
		
		fields[fieldCount++] = prefVendorRef;
		fields[fieldCount++] = expenseAccountRef;
		fields[fieldCount++] = cogsAccountRef;
		fields[fieldCount++] = assetAccountRef;
		fields[fieldCount++] = reorderPoint;	
		
		fields[fieldCount++] = quantityOnHand;
		fields[fieldCount++] = averageCost;
		fields[fieldCount++] = quantityOnOrder;
		fields[fieldCount++] = quantityOnSalesOrder;
		fields[fieldCount++] =inventoryDate;
		
		fields[fieldCount++] = paymentMethodRef;
		fields[fieldCount++] = taxRate;
		fields[fieldCount++] = taxVendorRef;
		fields[fieldCount++] = totalValue;
		
		fields[fieldCount++] = assemblyLineItems;
		fields[fieldCount++] = groupLineItems;
		fields[fieldCount++] = salesTaxRef;
		fields[fieldCount++] = printItemsInGroup;
		
		
		// A fresh record starts with the wildcard type 0, so sendAdd and exportXml refuse it until
		// a concrete type is chosen.
		itemType = TYPE_SERVICE_ALL;
	}
	
	/**
	 * Returns the element name for a concrete type; for example, itemType 2 gives ItemInventory.
	 * The wildcard 0 yields an empty string, not "*".
	 */
	public String buildXmlHeader()
	{
		if(itemType >= TYPE_SERVICE && itemType <= TYPE_MAX)
			return itemTypeNames[itemType];
		else
			return "";
	}
	
	/**
	 * These values double as indexes into itemTypeNames and bound the range that setItemType
	 * accepts; TYPE_MAX must stay equal to the last constant.
	 */
	public static final int TYPE_SERVICE_ALL = 0;
	public static final int TYPE_SERVICE = 1;
	public static final int TYPE_INVENTORY = 2;
	public static final int TYPE_NON_INVENTORY = 3;
	public static final int TYPE_PAYMENT = 4;
	public static final int TYPE_DISCOUNT = 5;
	public static final int TYPE_SALES_TAX = 6;
	public static final int TYPE_SUBTOTAL = 7;
	public static final int TYPE_OTHER_CHARGE = 8;
	public static final int TYPE_INVENTORY_ASSEMBLY = 9;
	public static final int TYPE_GROUP = 10;
	public static final int TYPE_SALES_TAX_GROUP = 11;
	public static final int TYPE_MAX = TYPE_SALES_TAX_GROUP;
	

	/**
	 * Public, and written directly by handleParams and parseAndHook, which bypass the range check
	 * in setItemType.
	 */
	public int itemType = 0;
	

	/**
	 * Rejects any value outside 0..11 with error 104. It also clears the unknown name left by the
	 * last parsed record, so SpecialItemType reads empty after an explicit type change.
	 */
	public void setItemType( int value) throws QbException2
	{
		if (value < TYPE_SERVICE_ALL || value > TYPE_MAX)
			throw new QbException(104,"Illegal value for ItemType.");
			
		itemType = value;
		unknownItemType = "";
	}
	
	
	/**
	 * Inventory and assembly items always count as having an income account. Service,
	 * non-inventory and other-charge items count only once accountRef has been changed, and every
	 * other type gives false. Example: a service item with only accountRef set gives true here and
	 * false from hasExpenseAccount.
	 */
	private boolean hasIncomeAccount()	{ 
		if( itemType == TYPE_INVENTORY || itemType == TYPE_INVENTORY_ASSEMBLY) return true;
		return (itemType == TYPE_INVENTORY || itemType == TYPE_NON_INVENTORY || itemType == TYPE_SERVICE || itemType == TYPE_OTHER_CHARGE)
			&& accountRef.isChanged(); 
	}
	/**
	 * Same rule as hasIncomeAccount, keyed on expenseAccountRef. Because inventory kinds return
	 * true from both methods, they always take the combined branch in buildXmlBody.
	 */
	private boolean hasExpenseAccount()	{ 
		if( itemType == TYPE_INVENTORY || itemType == TYPE_INVENTORY_ASSEMBLY) return true;
		return (itemType == TYPE_INVENTORY || itemType == TYPE_NON_INVENTORY || itemType == TYPE_SERVICE || itemType == TYPE_OTHER_CHARGE)
			&& expenseAccountRef.isChanged(); 
	}
	
	
	/**
	 * Operation 5 goes straight to the base class. For any other operation, the two account checks
	 * pick one of three layouts: a combined sales-and-purchase block, a sales-or-purchase block
	 * from the income side, or one from the expense side. Elements for discount, payment, sales
	 * tax, subtotal, group and sales tax group items are appended afterwards. Each branch sets
	 * defaultTag before serializing, and that tag stays on the field after the call.
	 */
	public String buildXmlBody(int ta)  throws QbException2 {
		if( ta == 5 ) {
			return super.buildXmlBody(ta);
		}
		
		// operation 1 builds the "Mod" variants of the wrapper elements
		String attr = "";
		if ( ta == 1 ) attr = "Mod";
		String s = "";		
		s += listId.serializeRequired(ta,1);
		s += editSequence.serializeRequired(ta,1);
		s += name.serializeRequired(ta,0);
		s += active2.serialize(ta);
		// The parent reference is sent for inventory and assembly items, for service,
		// non-inventory and other-charge items once an account has changed, and for discount
		// items. Payment, sales tax, subtotal, group and sales tax group items omit it.
		if (hasIncomeAccount() || hasExpenseAccount() || (itemType==TYPE_DISCOUNT))
			s += parentRef.serialize(ta);

		// The sales tax code follows the same account condition as the parent reference, but
		// discount items do not get it.
		if (hasIncomeAccount() || hasExpenseAccount() )
			s += salesTaxCodeRef.serialize(ta);
		
		// Inventory and assembly items always enter this branch and write their fields without a
		// wrapper. Other types enter only when both accounts were changed, and they get the
		// SalesAndPurchase wrapper, or SalesAndPurchaseMod for operation 1.
		if (hasIncomeAccount() && hasExpenseAccount()) {	
			if (!(itemType == TYPE_INVENTORY || itemType == TYPE_INVENTORY_ASSEMBLY))
			s += "<SalesAndPurchase" + attr + ">";
			description.defaultTag="SalesDesc";
			s += description.serialize(ta);
			price.defaultTag="SalesPrice";
			s += price.serialize(ta);
			accountRef.defaultTag = "IncomeAccountRef";
			s += accountRef.serializeRequired(ta,0);
			
			purchaseDescription.defaultTag="PurchaseDesc";
			s += purchaseDescription.serialize(ta);
			purchaseCost.defaultTag="PurchaseCost";
			s += purchaseCost.serialize(ta);
			
			// Inventory kinds write a cost-of-goods account in place of the expense account.
			if (itemType == TYPE_INVENTORY || itemType == TYPE_INVENTORY_ASSEMBLY) 	{	
				s += cogsAccountRef.serializeRequired(ta,0);
			} else {
				expenseAccountRef.defaultTag = "ExpenseAccountRef";
				s += expenseAccountRef.serializeRequired(ta,0);
			}
			
			s += prefVendorRef.serialize(ta);
			
			if (itemType != TYPE_INVENTORY && itemType != TYPE_INVENTORY_ASSEMBLY)
				s += "</SalesAndPurchase" + attr + ">";
			else {	
				s += assetAccountRef.serializeRequired(ta,0);
					if (itemType == TYPE_INVENTORY) 
						reorderPoint.defaultTag = "ReorderPoint";
					else
						reorderPoint.defaultTag = "BuildPoint";
				s += reorderPoint.serialize(ta);
				s += quantityOnHand.serialize(ta);
				// A changed TotalValue without a changed QuantityOnHand is rejected with error 201
				// before TotalValue is written.
				if (totalValue.isChanged() && !quantityOnHand.isChanged())
					throw new QbException(201,"If TotalValue is included, QuantityOnHand must also be included and must be greater than zero.");
				s += totalValue.serialize(ta);
				s += inventoryDate.serialize(ta);
				if (itemType == TYPE_INVENTORY_ASSEMBLY)
					s += assemblyLineItems.serialize(ta);
			}
		} else if (hasIncomeAccount()) {
			s += "<SalesOrPurchase" + attr + ">";
			
			description.defaultTag="Desc";
			s += description.serialize(ta);
	    		price.defaultTag="Price";
			s += price.serialize(ta);
			pricePercent.defaultTag="PricePercent";
			s += pricePercent.serialize(ta);
			accountRef.defaultTag = "AccountRef";
			s += accountRef.serializeRequired(ta,0);
			s += "</SalesOrPurchase" + attr + ">";
		} else if (hasExpenseAccount()) {
			s += "<SalesOrPurchase" + attr + ">";
			
			purchaseDescription.defaultTag="Desc";
			s += purchaseDescription.serialize(ta);
	    		purchaseCost.defaultTag="Price";
			s += purchaseCost.serialize(ta);
			expenseAccountRef.defaultTag = "AccountRef";
			s += expenseAccountRef.serializeRequired(ta,0);
			s += "</SalesOrPurchase" + attr + ">";
		} else if (itemType==TYPE_INVENTORY || itemType==TYPE_NON_INVENTORY
				   || itemType==TYPE_SERVICE || itemType==TYPE_OTHER_CHARGE ) {
			throw new QbException(201,"You must specify an income account (for sales), an expense account (for purchase), or both.");
		}
		// Discount items reach this point without any account block, so their AccountRef is
		// written here as an optional element rather than through serializeRequired.
		if (itemType==TYPE_DISCOUNT) {
			description.defaultTag = "ItemDesc";
			s += description.serialize(ta);
			price.defaultTag = "DiscountRate";
			s += price.serialize(ta);
			pricePercent.defaultTag = "DiscountRatePercent";
			s += pricePercent.serialize(ta);
			accountRef.defaultTag = "AccountRef";
			s += accountRef.serialize(ta);
		} else if (itemType==TYPE_PAYMENT) {
			description.defaultTag = "ItemDesc";
			s+=description.serialize(ta);
			accountRef.defaultTag = "DepositToAccountRef";
			s+=(accountRef.serialize(ta));
			s+=paymentMethodRef.serialize(ta);
		} else if (itemType==TYPE_SALES_TAX) {
			description.defaultTag = "ItemDesc";
			s+=description.serialize(ta);
			s+=taxRate.serialize(ta);
			s+=taxVendorRef.serialize(ta);
		} else if (itemType==TYPE_SUBTOTAL) {
			description.defaultTag = "ItemDesc";
			s+=description.serialize(ta);
		} else if (itemType==TYPE_GROUP) {
			description.defaultTag = "ItemDesc";
			s+=description.serialize(ta); 
			s+=printItemsInGroup.serialize(ta);
			s+=groupLineItems.serialize(ta);
			
		} else if (itemType==TYPE_SALES_TAX_GROUP) {
			description.defaultTag = "ItemDesc";
			s+=description.serialize(ta); 
			s+=salesTaxRef.serialize(ta);
		}
		
		return s;
	}

	
	/**
	 * Created anew by each parseAndHook call and then read by loadField, so loadField can only be
	 * used after a parse.
	 */
	private XmlSerializer xmlParser;
	/**
	 * Points the parser at a child of the root element. A leaf element loads its text, and an
	 * element with children loads its XML subtree, such as a ParentRef with nested identifiers.
	 * Any exception is swallowed, so the field keeps its previous value when the path cannot be
	 * used.
	 */
	private void loadField(String xpathindx,Field fld) {
		try {
			xmlParser.setPath("/[1]"+xpathindx);
			if( xmlParser.getChildCount() == 0 ) {
				fld.loadValue(xmlParser.getElementText());
			} else {
				fld.loadValue(xmlParser.xmlAt("/[1]"+xpathindx));
			}
		} catch(Exception e)
		{}
	}
	
	// derives the item type from the element name of the returned record
	private void setItemTypeFromName(String name) {
		// Strips a trailing Ret and looks up the rest from index 1 upward; for example,
		// ItemInventoryRet becomes ItemInventory and sets itemType to 2.
		if (name.endsWith("Ret"))
			name = name.substring(0, name.length()-3);  // remove "Ret" from end of name
		unknownItemType = "";
		// itemType is reset to 0 first, so a failed lookup cannot keep the type of an earlier
		// record. In that case the stripped name is kept in unknownItemType for SpecialItemType.
		int i = itemType = 0;
		for (i=1; i<=TYPE_MAX; i++)
			if (name.equals(itemTypeNames[i])) { itemType = i; break; }
		if (itemType == 0) 
			unknownItemType = name; 
	}
	
	/**
	 * True only for a concrete type name without the Ret suffix; "*" and names outside the table
	 * give false.
	 */
	public boolean isOwnElement(String tag)
	{
		for(int i=1;i<=TYPE_MAX;i++)
		if(tag.equals(itemTypeNames[i])) return true;
		return false;
	}
	
	/**
	 * Parses the returned record, derives itemType from the root element's name, then loads each
	 * field from every path it can appear under. The order matters because later loads overwrite
	 * earlier ones when both paths succeed; for example, ItemDesc replaces a SalesDesc value in
	 * description. Parser errors become error 901, which carries the raw input.
	 */
	public void parseAndHook(String datain , boolean fromAdd) throws QbException2 {
		// A new parser is created on each call, so nothing from an earlier record's parse is
		// reused.
		xmlParser = new XmlSerializer();
		try {
			xmlParser.reset();
			xmlParser.setValidate(true);
			xmlParser.parse(datain);
			xmlParser.setPath("/[1]");
			setItemTypeFromName( xmlParser.getElementName() );
			loadField("/Name",name);
			loadField("/FullName",fullName);
			loadField("/TimeCreated",timeCreated);
			loadField("/TimeModified",timeModified);
			loadField("/EditSequence",editSequence);
			
			loadField("/ListID",listId);
			loadField("/IsActive",active2);
			loadField("/ParentRef",parentRef);
			loadField("/Sublevel",sublevel);
			loadField("/SalesTaxCodeRef",salesTaxCodeRef);
			// description, price and accountRef are loaded here and again from the
			// SalesOrPurchase, SalesAndPurchase and type-specific paths below, matching the tags
			// buildXmlBody writes for each layout.
			loadField("/SalesDesc",description);
			loadField("/SalesPrice",price);
			
			loadField("/IncomeAccountRef",accountRef);
			loadField("/PurchaseDesc",purchaseDescription);
			loadField("/PurchaseCost",purchaseCost);
			
			loadField("/COGSAccountRef",cogsAccountRef);
			loadField("/PrefVendorRef",prefVendorRef);
			
			loadField("/AssetAccountRef",assetAccountRef);
			
			
			// Both tags feed reorderPoint, mirroring the ReorderPoint or BuildPoint choice made in
			// buildXmlBody.
			loadField("/ReorderPoint",reorderPoint);
			loadField("/BuildPoint",reorderPoint);
			
			
			loadField("/QuantityOnHand",quantityOnHand);
			loadField("/AverageCost",averageCost);
			loadField("/QuantityOnOrder",quantityOnOrder);
			
			loadField("/QuantityOnSalesOrder",quantityOnSalesOrder);
			
			loadField("/SalesOrPurchase/Desc",description);
			loadField("/SalesOrPurchase/Price",price);
			loadField("/SalesOrPurchase/PricePercent",pricePercent);
			loadField("/SalesOrPurchase/AccountRef",accountRef);
			
			//Sales and Purchase
			loadField("/SalesAndPurchase/SalesDesc",description);
			loadField("/SalesAndPurchase/SalesPrice",price);
			loadField("/SalesAndPurchase/IncomeAccountRef",accountRef);
			loadField("/SalesAndPurchase/PurchaseDesc",purchaseDescription);
			loadField("/SalesAndPurchase/PurchaseCost",purchaseCost);
            
			loadField("/SalesAndPurchase/ExpenseAccountRef",expenseAccountRef);
			loadField("/SalesAndPurchase/PrefVendorRef",prefVendorRef);
			
			loadField("/ItemDesc",description);
			
			loadField("/AccountRef",accountRef);
			
			
			//ItemDiscount
			loadField("/DiscountRate",price);
			loadField("/DiscountRatePercent",pricePercent);
			
			//ItemPayment
			loadField("/DepositToAccountRef",accountRef);
			loadField("/PaymentMethodRef",paymentMethodRef);
			
			//ItemSalesTax
			loadField("/TaxRate",taxRate);
			loadField("/TaxVendorRef",taxVendorRef);
			
			// The line-style fields receive the whole input and pick out their own elements,
			// rather than a path chosen here.
			salesTaxRef.loadValue(datain);
			groupLineItems.loadValue(datain);
			assemblyLineItems.loadValue(datain);
			
			// Records every direct child of the returned element by name and value, in document
			// order. Children with their own children are stored as subtree XML, and each
			// DataExtRet is also passed to addDataExt.
			extraNames = new Vector();
			extraValues=new Vector();
			dataExtNames=new Vector();
			dataExtValues=new Vector();
			xmlParser.setPath("/[1]");
			int n = xmlParser.getChildCount();
			String x = null;
			String key=null;
			for(int i=0;i<n;++i) {
				// Child paths are 1-based, so the loop index i addresses /[1]/[i+1]; for example,
				// i = 2 reads the third child, /[1]/[3].
				x = "/[1]/["+(i+1)+"]";
				xmlParser.setPath(x);
			
				key = xmlParser.getElementName();
				String val;
				if(xmlParser.getChildCount() == 0) {
					val = xmlParser.getElementText();
				} else {
					String val2 = "";
					val = xmlParser.xmlAt(x);
				}
				extraNames.add(key);
				extraValues.add(val);
				if (key.equals("DataExtRet"))
					addDataExt(val);
			}
				
		} catch(QbException2 qe) {throw new QbException(901,"Error in XML Parser:"+qe.getMessage(),datain);}
	}
	
	public String getListId()
	{
		return listId.value;
	}
	
	public String getName()
	{
		return name.value;
	}
	
	public void setName(String str) throws QbException2
	{
		name.setValueModified(str);
	}
	
	public boolean isActive()
	{
		return active2.value;
	}
	
	public void setActive(boolean flag) throws QbException2
	{
		active2.setValueModified(flag);
	}
	
	/**
	 * The parent setters go through the reference object's own setFullName and setListId, not
	 * through setValueModified.
	 */
	public String getParentFullName()
	{
		return parentRef.fullName;
	}
	
	public void setParentFullName(String str) throws QbException2
	{
		parentRef.setFullName(str);
	}
	
	public String getParentListId()
	{
		return parentRef.listId;
	}
	
	public void setParentListId(String str) throws QbException2
	{
		parentRef.setListId(str);
	}
	
	public String getSalesTaxCodeFullName()
	{
		return salesTaxCodeRef.fullName;
	}
	
	public void setSalesTaxCodeFullName(String str) throws QbException2
	{
		salesTaxCodeRef.setFullName(str);
	}
	
	public String getSalesTaxCodeListId()
	{
		return salesTaxCodeRef.listId;
	}
	
	public void setSalesTaxCodeListId(String str) throws QbException2
	{
		salesTaxCodeRef.setListId(str);
	}
	
	public String getDescription()
	{
		return description.value;
	}
	
	public void setDescription(String str) throws QbException2
	{
		description.setValueModified(str);
	}
	
	public int getPrice()
	{
		return price.getIntValue();
	}
	
	/**
	 * Setting a price zeroes the percentage. buildXmlBody still serializes both fields, whichever
	 * layout writes them.
	 */
	public void setPrice(int i) throws QbException2
	{
		price.setCents(i);
		pricePercent.setIntValue(0);
	}
	
	public int getPricePercent()
	{
		return pricePercent.getIntValue();
	}
	
	/**
	 * Mirror of setPrice: setting the percentage zeroes the price.
	 */
	public void setPricePercent(int i) throws QbException2
	{
		pricePercent.setIntValue(i);
		price.setCents(0);
	}
	
	public String getAccountFullName()
	{
		return accountRef.fullName;
	}
	
	public void setAccountFullName(String str) throws QbException2
	{
		accountRef.setFullName(str);
	}
	
	public String getAccountListId()
	{
		return accountRef.listId;
	}
	
	public void setAccountListId(String str) throws QbException2
	{
		accountRef.setListId(str);
	}
	
	public int getPurchaseCost()
	{
		return purchaseCost.getIntValue();
	}
	
	public void setPurchaseCost(int i) throws QbException2
	{
		purchaseCost.setCents(i);
	}
	
	public String getPurchaseDescription()
	{
		return purchaseDescription.value;
	}
	
	public void setPurchaseDescription(String str) throws QbException2
	{
		purchaseDescription.setValueModified(str);
	}
	
	public String getPrefVendorFullName()
	{
		return prefVendorRef.fullName;
	}
	
	public void setPrefVendorFullName(String str) throws QbException2
	{
		prefVendorRef.setFullName(str);
	}
	
	public String getPrefVendorListId()
	{
		return prefVendorRef.listId;
	}
	
	public void setPrefVendorListId(String str) throws QbException2
	{
		prefVendorRef.setListId(str);
	}
	
	public String getCogsAccountFullName()
	{
		return cogsAccountRef.fullName;
	}
	
	public void setCogsAccountFullName(String str) throws QbException2
	{
		cogsAccountRef.setFullName(str);
	}
	
	public String getCogsAccountListId()
	{
		return cogsAccountRef.listId;
	}
	
	public void setCogsAccountListId(String str) throws QbException2
	{
		cogsAccountRef.setListId(str);
	}
	
	public String getExpenseAccountFullName()
	{
		return expenseAccountRef.fullName;
	}
	
	public void setExpenseAccountFullName(String str) throws QbException2
	{
		expenseAccountRef.setFullName(str);
	}
	
	public String getExpenseAccountListId()
	{
		return expenseAccountRef.listId;
	}
	
	public void setExpenseAccountListId(String str) throws QbException2
	{
		expenseAccountRef.setListId(str);
	}
	
	public String getAssetAccountFullName()
	{
		return assetAccountRef.fullName;
	}
	
	public void setAssetAccountFullName(String str) throws QbException2
	{
		assetAccountRef.setFullName(str);
	}
	
	public String getAssetAccountListId()
	{
		return assetAccountRef.listId;
	}
	
	public void setAssetAccountListId(String str) throws QbException2
	{
		assetAccountRef.setListId(str);
	}

	/**
	 * Adding requires a concrete type: the wildcard 0 fails with error 161 before the base class
	 * is called.
	 */
	public void sendAdd() throws QbException2	{
		if (itemType == 0) throw new QbException(161,"Please set ItemType first.");
		super.sendAdd();
	}
	/**
	 * Modify passes through for four types only: service, inventory, inventory assembly and
	 * non-inventory. Every other value, including 0, fails with error 163.
	 */
	public void sendMod() throws QbException2	{
		if (itemType != TYPE_SERVICE && itemType != TYPE_INVENTORY && itemType != TYPE_INVENTORY_ASSEMBLY && itemType != TYPE_NON_INVENTORY)
			throw new QbException(163,"Only service, inventory, and non-inventory items may be updated.");
		super.sendMod();
	}
	/**
	 * Export also requires a concrete type, and the wildcard fails with error 162.
	 */
	public String exportXml() throws QbException2 {
		if (itemType == 0) throw new QbException(162,"Export not allowed for unsupported item types.");
		return super.exportXml();
	}
	/**
	 * Reading ItemType returns the current type name, which is "*" for 0. Writing it scans the
	 * whole table, including "*", so the value "ItemGroup" sets 10; an unmatched value leaves
	 * itemType unchanged and still returns an empty string. This path skips setItemType, so
	 * unknownItemType is not cleared. Any parameter whose name starts with appendafter, in any
	 * letter case, fails with error 202, and all others go to the base class.
	 */
	public String handleParams(XmlAttribute prop) throws QbException2 {
		if (prop.matchesName("ItemType")) {
			if (prop.valueless)
				return itemTypeNames[itemType];
			for (int i=0; i<=TYPE_MAX; i++)
				if (itemTypeNames[i].equals(prop.value)) itemType = i;
			return "";
		}
		if (prop.matchesName("SpecialItemType") && prop.valueless)
			return unknownItemType;
		if (prop.name.toLowerCase().startsWith("appendafter"))
			throw new QbException2(202,"AppendAfter is not supported by the Item component.");
		return super.handleParams(prop);
	}
	public String getEditSequence()	{
		return editSequence.value;
	}
	public void setEditSequence( String value ) throws QbException2	{
		editSequence.setValueModified( value );
	}
	public void setListId(String value) throws QbException2	{
		listId.setValue(value);
	}
	
	/**
	 * Sales tax references are indexed rows. The two getters below return an empty string when the
	 * row lookup throws.
	 */
	public int getSalesTaxRefCount()	{
		return salesTaxRef.getLineCount();
	}
	
	public String getSalesTaxListIdAt( int index )	{
		String s="";
		try	{
			s=salesTaxRef.getStringValue(index, "ListID");
		}
		catch (QbException2 e)	{
		}
		return s;
	}

	public String getSalesTaxFullNameAt( int index ) 	{
		String s="";
		try {
			s = salesTaxRef.getStringValue(index, "FullName");
		} catch (QbException2 e) {
		}
		return s;
	}

	public void setSalesTaxRefCount( int i ) throws QbException2 
	{
		salesTaxRef.setLineCount( i );
	}

	/**
	 * Each row names its tax item by one identifier: setting the ListID blanks the FullName, and
	 * setSalesTaxFullName does the reverse.
	 */
	public void setSalesTaxListId( int index, String id ) throws QbException2
	{
		salesTaxRef.setStringValue(index, "ListID", id);
		salesTaxRef.setStringValue(index, "FullName", "");
	}

	public void setSalesTaxFullName( int index, String taxNameIn ) throws QbException2
	{
		salesTaxRef.setStringValue(index, "FullName", taxNameIn);
		salesTaxRef.setStringValue(index, "ListID", "");
	}

	// LINE ITEMS
	
	public int getLineItemCount()
	{
		// Only assembly and group items have line items; every other type reports 0 rows.
		if (itemType == TYPE_INVENTORY_ASSEMBLY) return assemblyLineItems.getLineCount();
		if (itemType == TYPE_GROUP) return groupLineItems.getLineCount();
		return 0;
	}
	
	/**
	 * Reads the reference column of the collection that matches the type. Other types, or a lookup
	 * that throws, give an empty string.
	 */
	public String getLineItemListId( int index )
	{
		try
		{
			if (itemType == TYPE_INVENTORY_ASSEMBLY) return assemblyLineItems.getRefListId(index, "ItemInventoryRef");
			if (itemType == TYPE_GROUP) return groupLineItems.getRefListId(index, "ItemRef");
		}
		catch(QbException2 e) {}
		return "";
	}
	
	public String getLineItemFullName( int index )
	{
		try
		{
			if (itemType == TYPE_INVENTORY_ASSEMBLY) return assemblyLineItems.getRefFullName(index, "ItemInventoryRef");
			if (itemType == TYPE_GROUP) return groupLineItems.getRefFullName(index, "ItemRef");
		}
		catch(QbException2 e) {}
		return "";
	}
	
	/**
	 * Returns 0 for other types or when the lookup throws.
	 */
	public int getLineItemQuantity( int index )
	{
		try
		{
			if (itemType == TYPE_INVENTORY_ASSEMBLY) return assemblyLineItems.getQuantityValue(index, "Quantity");
			if (itemType == TYPE_GROUP) return groupLineItems.getQuantityValue(index, "Quantity");
		}
		catch(QbException2 e) {}
		return 0;
	}

	/**
	 * The setters mirror the getters but fail with error 303 instead of returning a default, so
	 * the item type must be set to assembly or group before any line items are written.
	 */
	public void setLineItemCount( int count ) throws QbException2
	{
		if (itemType == TYPE_INVENTORY_ASSEMBLY) assemblyLineItems.setLineCount(count);
		else if (itemType == TYPE_GROUP) groupLineItems.setLineCount(count);
		else throw new QbException(303,"The ItemType must be set to InventoryAssembly or Group to use Line Items.");
	}

	public void setLineItemListId( int index, String listId ) throws QbException2	{
		if (itemType == TYPE_INVENTORY_ASSEMBLY) assemblyLineItems.setRefListId(index, "ItemInventoryRef", listId);
		else if (itemType == TYPE_GROUP) groupLineItems.setRefListId(index, "ItemRef", listId);
		else throw new QbException(303,"The ItemType must be set to InventoryAssembly or Group to use Line Items.");
	}

	public void setLineItemFullName( int index, String fullName ) throws QbException2	{
		if (itemType == TYPE_INVENTORY_ASSEMBLY) assemblyLineItems.setRefFullName(index, "ItemInventoryRef", fullName);
		else if (itemType == TYPE_GROUP) groupLineItems.setRefFullName(index, "ItemRef", fullName);
		else throw new QbException(303,"The ItemType must be set to InventoryAssembly or Group to use Line Items.");
	}

	/**
	 * The int quantity is stored in the float Quantity column of the chosen collection.
	 */
	public void setLineItemQuantity( int index, int quantity ) throws QbException2	{
		if (itemType == TYPE_INVENTORY_ASSEMBLY) assemblyLineItems.setFloatValue(index, "Quantity", quantity);
		else if (itemType == TYPE_GROUP) groupLineItems.setFloatValue(index, "Quantity", quantity);
		else throw new QbException(303,"The ItemType must be set to InventoryAssembly or Group to use Line Items.");
	}
	
	/**
	 * buildXmlBody rejects a changed TotalValue for inventory kinds unless QuantityOnHand is
	 * changed as well.
	 */
	public void setTotalValue( int cents ) throws QbException2 {
		totalValue.setValue(cents);
	}
	
	public void setQuantityOnHand( int valueIn ) throws QbException2	{
		quantityOnHand.setIntValue(valueIn);
	}

	public void setReorderPoint( int valueIn ) throws QbException2	{
		reorderPoint.setIntValue(valueIn);
	}

	public int getTotalValue()	{
		return totalValue.getInt();
	}


	public int getQuantityOnHand()	{
		return quantityOnHand.getIntValue();
	}
	
	public int getReorderPoint()	{
		return reorderPoint.getIntValue();
	}
	
	/**
	 * Generic row writes are routed by wrapper tag to the matching line collection, and any other
	 * tag goes to the base class.
	 */
	public void missingFieldSet(String tag, String fieldTag, String value, int position) throws QbException2 {
		if (tag.equals("ItemInventoryAssemblyLine"))
			assemblyLineItems.setStringValue(position, fieldTag, value);
		else if (tag.equals("ItemGroupLine"))
			groupLineItems.setStringValue(position, fieldTag, value);
		else
			super.missingFieldSet(tag, fieldTag, value, position);
	}
	
	/**
	 * The read counterpart of missingFieldSet, using the same routing by wrapper tag.
	 */
	public String missingField( String tag, String fieldTag, int position ) throws QbException2	{
		if (tag.equals("ItemInventoryAssemblyLine"))
			return assemblyLineItems.getStringValue(position, fieldTag);
		else if (tag.equals("ItemGroupLine"))
			return groupLineItems.getStringValue(position, fieldTag);
		else
			return super.missingField(tag, fieldTag, position);
	}
	

}
