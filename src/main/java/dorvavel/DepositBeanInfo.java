/*
 * Describes the dorvavel.Deposit bean to JavaBeans introspection: icons by requested type, plus
 * property descriptors carrying accessor names, short descriptions, hidden flags and custom
 * editors. The bean class and both editor classes are resolved by name through classForName and
 * kept in public static fields, so every instance shares the first lookup. getPropertyDescriptors
 * builds new descriptor objects on each call. If any named accessor cannot be matched on the bean
 * class, it returns null instead of a partial list.
 */
package dorvavel;

import java.awt.Image;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DepositBeanInfo extends SimpleBeanInfo {
	/**
	 * Looked up once per JVM and shared through the static cache. If dorvavel.Deposit is absent,
	 * classForName throws NoClassDefFoundError, so creating this BeanInfo fails.
	 */
	public Class beanClass = DepositBeanInfo.depositClass == null ? (DepositBeanInfo.depositClass = classForName("dorvavel.Deposit")) : depositClass;

	// cached class lookups
	public static Class aboutEditorClass = null;
	/**
	 * Cache filled by the beanClass initializer of the first instance and reused by later
	 * instances; nothing here resets it.
	 */
	public static Class depositClass = null;
	/**
	 * Filled on the first getPropertyDescriptors call that reaches the QBConnectionMode
	 * descriptor.
	 */
	public static Class connectionModeEditorClass = null;


	public DepositBeanInfo() {
	}
	/**
	 * Mono requests return the same colour GIFs as the colour requests of the same size. loadImage
	 * resolves the path relative to this class's package and yields null when the resource is
	 * missing. Any other iconType also yields null.
	 */
	public Image getIcon(int iconType) {
		switch (iconType) {
			case java.beans.BeanInfo.ICON_COLOR_16x16:
				return loadImage("img/gif16c/deposit.gif");
			case java.beans.BeanInfo.ICON_COLOR_32x32:
				return loadImage("img/gif32c/deposit.gif");
			case java.beans.BeanInfo.ICON_MONO_16x16:
				return loadImage("img/gif16c/deposit.gif");
			case java.beans.BeanInfo.ICON_MONO_32x32:
				return loadImage("img/gif32c/deposit.gif");
			default:
				return null;
		}
	}
	/**
	 * Each PropertyDescriptor constructor checks that the named getter and setter exist on
	 * beanClass with matching types and throws IntrospectionException otherwise. One mismatch
	 * therefore abandons the whole list.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Descriptors:	
			PropertyDescriptor about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
			// Lazily resolves and caches the editor class. A missing class surfaces as
			// NoClassDefFoundError from classForName, which the IntrospectionException handler
			// below does not catch.
			about.setPropertyEditorClass(DepositBeanInfo.aboutEditorClass == null ? (DepositBeanInfo.aboutEditorClass = classForName("dorvavel.AboutPropertyEditor")) : aboutEditorClass);	
			PropertyDescriptor cashBackAccountId = new PropertyDescriptor("cashBackAccountId", beanClass, "getCashBackAccountId", "setCashBackAccountId");
			cashBackAccountId.setShortDescription("Reference to the bank or credit card company.");	
			PropertyDescriptor cashBackAccountName = new PropertyDescriptor("cashBackAccountName", beanClass, "getCashBackAccountName", "setCashBackAccountName");
			cashBackAccountName.setShortDescription("Reference to the bank or credit card company.");	
			PropertyDescriptor cashBackAmount = new PropertyDescriptor("cashBackAmount", beanClass, "getCashBackAmount", "setCashBackAmount");
			cashBackAmount.setShortDescription("Cash Back Amount");	
			// A null write method makes the property read-only, so tools show it but cannot set
			// it. The same applies to the other descriptors built with null.
			PropertyDescriptor cashBackId = new PropertyDescriptor("cashBackId", beanClass, "getCashBackId", null);
			cashBackId.setShortDescription("Id of the cash back transaction.");	
			PropertyDescriptor cashBackMemo = new PropertyDescriptor("cashBackMemo", beanClass, "getCashBackMemo", "setCashBackMemo");
			cashBackMemo.setShortDescription("Additional info for the cash back transaction.");	
			// Both array-style accessors are null, so only the index-taking getter and setter are
			// bound. A tool can reach one deposit line at a time, never the whole array.
			IndexedPropertyDescriptor depositLineAccountId = new IndexedPropertyDescriptor("depositLineAccountId", beanClass, null, null, "getDepositLineAccountId", "setDepositLineAccountId");
			depositLineAccountId.setShortDescription("Deposit line property: the account for this line.");	
			// Hidden properties are meant for tools only and are normally left off property
			// sheets. They are still returned in the array.
			depositLineAccountId.setHidden(true);	
			IndexedPropertyDescriptor depositLineAccountName = new IndexedPropertyDescriptor("depositLineAccountName", beanClass, null, null, "getDepositLineAccountName", "setDepositLineAccountName");
			depositLineAccountName.setShortDescription("Deposit line property: the account for this line.");	
			depositLineAccountName.setHidden(true);	
			IndexedPropertyDescriptor depositLineAmount = new IndexedPropertyDescriptor("depositLineAmount", beanClass, null, null, "getDepositLineAmount", "setDepositLineAmount");
			depositLineAmount.setShortDescription("Deposit line property: amount of the deposit.");	
			depositLineAmount.setHidden(true);	
			IndexedPropertyDescriptor depositLineCheckNumber = new IndexedPropertyDescriptor("depositLineCheckNumber", beanClass, null, null, "getDepositLineCheckNumber", "setDepositLineCheckNumber");
			depositLineCheckNumber.setShortDescription("Deposit line property: The check number for this deposit.");	
			depositLineCheckNumber.setHidden(true);	
			IndexedPropertyDescriptor depositLineClassId = new IndexedPropertyDescriptor("depositLineClassId", beanClass, null, null, "getDepositLineClassId", "setDepositLineClassId");
			depositLineClassId.setShortDescription("Deposit line property: class of the Deposit.");	
			depositLineClassId.setHidden(true);	
			IndexedPropertyDescriptor depositLineClassName = new IndexedPropertyDescriptor("depositLineClassName", beanClass, null, null, "getDepositLineClassName", "setDepositLineClassName");
			depositLineClassName.setShortDescription("Deposit line property: class of the deposit.");	
			depositLineClassName.setHidden(true);	
			// Unlike the per-line properties, the line count is a plain read-write property,
			// though it is hidden in the same way.
			PropertyDescriptor depositLineCount = new PropertyDescriptor("depositLineCount", beanClass, "getDepositLineCount", "setDepositLineCount");
			depositLineCount.setShortDescription("Deposit line property: number of deposit lines.");	
			depositLineCount.setHidden(true);	
			IndexedPropertyDescriptor depositLineEntityId = new IndexedPropertyDescriptor("depositLineEntityId", beanClass, null, null, "getDepositLineEntityId", "setDepositLineEntityId");
			depositLineEntityId.setShortDescription("Deposit line property: An entity for this deposit line.");	
			depositLineEntityId.setHidden(true);	
			IndexedPropertyDescriptor depositLineEntityName = new IndexedPropertyDescriptor("depositLineEntityName", beanClass, null, null, "getDepositLineEntityName", "setDepositLineEntityName");
			depositLineEntityName.setShortDescription("Deposit line property: An entity for this deposit line.");	
			depositLineEntityName.setHidden(true);	
			// Indexed and read-only: a per-line getter exists but no per-line setter is bound.
			IndexedPropertyDescriptor depositLineId = new IndexedPropertyDescriptor("depositLineId", beanClass, null, null, "getDepositLineId", null);
			depositLineId.setShortDescription("Deposit line property: Transaction Id for this line.");	
			depositLineId.setHidden(true);	
			IndexedPropertyDescriptor depositLineMemo = new IndexedPropertyDescriptor("depositLineMemo", beanClass, null, null, "getDepositLineMemo", "setDepositLineMemo");
			depositLineMemo.setShortDescription("Deposit line property: Memo for this line.");	
			depositLineMemo.setHidden(true);	
			IndexedPropertyDescriptor depositLinePaymentId = new IndexedPropertyDescriptor("depositLinePaymentId", beanClass, null, null, "getDepositLinePaymentId", "setDepositLinePaymentId");
			depositLinePaymentId.setShortDescription("Deposit line property: The PaymentTxnId for this deposit.");	
			depositLinePaymentId.setHidden(true);	
			IndexedPropertyDescriptor depositLinePaymentMethodId = new IndexedPropertyDescriptor("depositLinePaymentMethodId", beanClass, null, null, "getDepositLinePaymentMethodId", "setDepositLinePaymentMethodId");
			depositLinePaymentMethodId.setShortDescription("Deposit line property: The payment method for this deposit.");	
			depositLinePaymentMethodId.setHidden(true);	
			IndexedPropertyDescriptor depositLinePaymentMethodName = new IndexedPropertyDescriptor("depositLinePaymentMethodName", beanClass, null, null, "getDepositLinePaymentMethodName", "setDepositLinePaymentMethodName");
			depositLinePaymentMethodName.setShortDescription("Deposit line property: The payment method for this deposit.");	
			depositLinePaymentMethodName.setHidden(true);	
			PropertyDescriptor depositToAccountId = new PropertyDescriptor("depositToAccountId", beanClass, "getDepositToAccountId", "setDepositToAccountId");
			depositToAccountId.setShortDescription("Account to deposit funds to.");	
			PropertyDescriptor depositToAccountName = new PropertyDescriptor("depositToAccountName", beanClass, "getDepositToAccountName", "setDepositToAccountName");
			depositToAccountName.setShortDescription("Account to deposit funds to.");	
			PropertyDescriptor memo = new PropertyDescriptor("memo", beanClass, "getMemo", "setMemo");
			memo.setShortDescription("Memo to appear on internal reports only.");	
			PropertyDescriptor QBAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
			QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");	
			PropertyDescriptor QBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
			QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");	
			PropertyDescriptor QBConnectionString = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
			QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");	
			// Read-only and hidden, so it is exposed for inspection only.
			PropertyDescriptor QBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
			QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");	
			QBOpenCompanyFile.setHidden(true);	
			PropertyDescriptor QBConnectionMode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
			QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");	
			// The editor shows the integer mode as one of three names. The getter's return type
			// must be compatible with the Integer that editor reads and writes.
			QBConnectionMode.setPropertyEditorClass(DepositBeanInfo.connectionModeEditorClass == null ? (DepositBeanInfo.connectionModeEditorClass = classForName("dorvavel.DepositQBConnectionModePropertyEditor")) : connectionModeEditorClass);	
			PropertyDescriptor QBRequestId = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
			QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");	
			QBRequestId.setHidden(true);	
			PropertyDescriptor QBXMLVersion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
			QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");	
			QBXMLVersion.setHidden(true);	
			// Read-only and hidden, like QBOpenCompanyFile.
			PropertyDescriptor refId = new PropertyDescriptor("refId", beanClass, "getRefId", null);
			refId.setShortDescription("An alphanumerical identifier generated by the server.");	
			refId.setHidden(true);	
			// Read-only: no setter is bound, so tools can only display the total.
			PropertyDescriptor totalDeposit = new PropertyDescriptor("totalDeposit", beanClass, "getTotalDeposit", null);
			totalDeposit.setShortDescription("The total of the deposit.");	
			PropertyDescriptor transactionDate = new PropertyDescriptor("transactionDate", beanClass, "getTransactionDate", "setTransactionDate");
			transactionDate.setShortDescription("Date of transaction.");	
	 

			// Property array
			PropertyDescriptor[] properties = new PropertyDescriptor[] {
				cashBackAccountId,
				cashBackAccountName,
				cashBackAmount,
				cashBackId,
				cashBackMemo,
				depositLineAccountId,
				depositLineAccountName,
				depositLineAmount,
				depositLineCheckNumber,
				depositLineClassId,
				depositLineClassName,
				depositLineCount,
				depositLineEntityId,
				depositLineEntityName,
				depositLineId,
				depositLineMemo,
				depositLinePaymentId,
				depositLinePaymentMethodId,
				depositLinePaymentMethodName,
				depositToAccountId,
				depositToAccountName,
				memo,
				QBAddRequestAggregate,
				QBResponseAggregate,
				QBConnectionString,
				QBOpenCompanyFile,
				QBConnectionMode,
				QBRequestId,
				QBXMLVersion,
				refId,
				totalDeposit,
				transactionDate,
				about,
			};		
			// The array order is the order this BeanInfo reports. "about" is created first but
			// listed last.
			return properties;   
		} catch (IntrospectionException e) {
			// Returning null follows the BeanInfo convention that property information should
			// instead be gathered by automatic reflection analysis, so the descriptions and
			// editors above are lost.
			e.printStackTrace();
			return null;
		}
	}
 	/**
 	 * Turns the checked ClassNotFoundException into an unchecked Error, so the lookup can sit
 	 * inside field initializers and conditional expressions. Only the message is carried over, not
 	 * the original exception as a cause.
 	 */
 	public static Class classForName(String className) {
		try {
 			return Class.forName(className);
		} catch (ClassNotFoundException e) {
    		throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
 	}
}
