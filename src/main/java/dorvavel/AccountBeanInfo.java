/*
 * Describes the Account bean to design tools: which icons to show and which properties exist, with
 * their accessors, short descriptions, custom editors and hidden flags. getPropertyDescriptors
 * builds a new descriptor array on each call by naming Account's accessor methods as strings. If
 * an accessor is renamed, introspection fails and the method returns null instead of the list.
 */
package dorvavel;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class AccountBeanInfo extends java.beans.SimpleBeanInfo 
{
	/**
	 * Each descriptor built below is resolved against this class.
	 */
	public Class beanClass = dorvavel.Account.class;

	/**
	 * A mono request gets the same color GIF as the color request of the same size, and any other
	 * icon type returns null. loadImage looks up the path as a resource relative to this class.
	 */
	public java.awt.Image getIcon(int iconType) {
		if (iconType == BeanInfo.ICON_COLOR_16x16) {
			return loadImage("img/gif16c/account.gif");
		}
		if (iconType == BeanInfo.ICON_MONO_16x16) {
			return loadImage("img/gif16c/account.gif");
		}
		if (iconType == BeanInfo.ICON_COLOR_32x32) {
			return loadImage("img/gif32c/account.gif");
		}
		if (iconType == BeanInfo.ICON_MONO_32x32) {
			return loadImage("img/gif32c/account.gif");
		}
		return null;
	}

	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// About has a custom editor and no short description. Its Account setter ignores the
			// value.
			PropertyDescriptor _about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
			_about.setPropertyEditorClass(dorvavel.AboutPropertyEditor.class);
			PropertyDescriptor _accountName = new PropertyDescriptor("accountName", beanClass, "getAccountName", "setAccountName");
			_accountName.setShortDescription("Account's name.");
			PropertyDescriptor _accountNumber = new PropertyDescriptor("accountNumber", beanClass, "getAccountNumber", "setAccountNumber");
			_accountNumber.setShortDescription("Account number for this account.");
			PropertyDescriptor _accountType = new PropertyDescriptor("accountType", beanClass, "getAccountType", "setAccountType");
			_accountType.setShortDescription("The type of account.");
			_accountType.setPropertyEditorClass(dorvavel.AccountAccountTypePropertyEditor.class);
			// Passing null as the write method makes balance read-only. QBAddRequestAggregate,
			// QBOpenCompanyFile and refId are built the same way.
			PropertyDescriptor _balance = new PropertyDescriptor("balance", beanClass, "getBalance", null);
			_balance.setShortDescription("The balance of this account, including sub-accounts.");
			PropertyDescriptor _bankNumber = new PropertyDescriptor("bankNumber", beanClass, "getBankNumber", "setBankNumber");
			_bankNumber.setShortDescription("Bank account number for this account.");
			PropertyDescriptor _description = new PropertyDescriptor("description", beanClass, "getDescription", "setDescription");
			_description.setShortDescription("Description for this account.");
			// The read method is isIsActive because the property itself is named isActive. The
			// accessor names are passed explicitly rather than derived from the property name.
			PropertyDescriptor _isActive = new PropertyDescriptor("isActive", beanClass, "isIsActive", "setIsActive");
			_isActive.setShortDescription("Whether or not entity is active.");
			PropertyDescriptor _openingBalance = new PropertyDescriptor("openingBalance", beanClass, "getOpeningBalance", "setOpeningBalance");
			_openingBalance.setShortDescription("The opening balance of this account.");
			PropertyDescriptor _openingBalanceDate = new PropertyDescriptor("openingBalanceDate", beanClass, "getOpeningBalanceDate", "setOpeningBalanceDate");
			_openingBalanceDate.setShortDescription("The opening balance date of this account.");
			PropertyDescriptor _parentId = new PropertyDescriptor("parentId", beanClass, "getParentId", "setParentId");
			_parentId.setShortDescription("Reference to parent Account .");
			PropertyDescriptor _parentName = new PropertyDescriptor("parentName", beanClass, "getParentName", "setParentName");
			_parentName.setShortDescription("Reference to parent Account .");
			PropertyDescriptor _qBAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
			_qBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");
			PropertyDescriptor _qBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
			_qBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
			PropertyDescriptor _qBConnectionString = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
			_qBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
			PropertyDescriptor _qBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
			_qBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
			// A hidden property is meant for tools rather than people. QBOpenCompanyFile,
			// QBRequestId, QBXMLVersion and refId are marked this way.
			_qBOpenCompanyFile.setHidden(true);
			PropertyDescriptor _qBConnectionMode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
			_qBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
			// Shows the connection mode as cmDontCare, cmSingleUserMode or cmMultiUserMode instead
			// of 0, 1 or 2.
			_qBConnectionMode.setPropertyEditorClass(dorvavel.AccountQBConnectionModePropertyEditor.class);
			PropertyDescriptor _qBRequestId = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
			_qBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
			_qBRequestId.setHidden(true);
			PropertyDescriptor _qBXMLVersion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
			_qBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
			_qBXMLVersion.setHidden(true);
			PropertyDescriptor _refId = new PropertyDescriptor("refId", beanClass, "getRefId", null);
			_refId.setShortDescription("An alphanumerical identifier generated by the server.");
			_refId.setHidden(true);
			// This order is the order in which tools list the properties, and About comes last
			// although it is built first. A descriptor created above but left out of this array is
			// not exposed.
			PropertyDescriptor[] rv = {_accountName, _accountNumber, _accountType, _balance, _bankNumber, _description, _isActive, _openingBalance, _openingBalanceDate, _parentId, _parentName, _qBAddRequestAggregate, _qBResponseAggregate, _qBConnectionString, _qBOpenCompanyFile, _qBConnectionMode, _qBRequestId, _qBXMLVersion, _refId, _about };
			return rv;
		} catch (IntrospectionException ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
