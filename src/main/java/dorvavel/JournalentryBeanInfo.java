/*
 * Describes the dorvavel.Journalentry bean to JavaBeans introspection: icons by size, plus
 * property descriptors with short descriptions, hidden flags and custom editors. The bean class
 * and both editor classes are looked up by name through class$ and cached in static fields shared
 * by every instance, so each name is normally resolved once. getPropertyDescriptors builds a new
 * array on every call and binds each descriptor to beanClass by accessor name. Renaming or
 * removing any listed getter or setter on the bean therefore makes the whole method fail, not just
 * that one property.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JournalentryBeanInfo
	extends SimpleBeanInfo
{
	
	/**
	 * Resolved by name on first use and cached in the static journalentryClass, so every later
	 * instance reuses it. If dorvavel.Journalentry cannot be loaded, NoClassDefFoundError is thrown
	 * while constructing this BeanInfo.
	 */
	public Class beanClass = ( journalentryClass == null ) ? ( journalentryClass = class$( "dorvavel.Journalentry" ) ) : journalentryClass;
	
	/**
	 * A color request and a mono request of the same size return the same GIF path. loadImage,
	 * inherited from SimpleBeanInfo, resolves the path as a resource relative to this class. Any
	 * other kind falls through to null, meaning no icon.
	 */
	public Image getIcon( int iconKind )
	{
		switch ( iconKind ) {
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage( "img/gif16c/journalentry.gif" );
			case BeanInfo.ICON_COLOR_32x32:
				return loadImage( "img/gif32c/journalentry.gif" );
			case BeanInfo.ICON_MONO_16x16:
				return loadImage( "img/gif16c/journalentry.gif" );
			case BeanInfo.ICON_MONO_32x32:
				return loadImage( "img/gif32c/journalentry.gif" );
		}
		return null;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		
		// Each descriptor constructor checks beanClass at once, so a single missing accessor
		// throws IntrospectionException and abandons every descriptor built so far.
		try {
			
			// About is bound to a dedicated editor class, cached in aboutEditorClass. It is never
			// marked hidden, so builder tools show it.
			PropertyDescriptor about = new PropertyDescriptor( "About", beanClass, "getAbout", "setAbout" );
			about.setPropertyEditorClass( ( aboutEditorClass == null ) ? ( aboutEditorClass = class$( "dorvavel.AboutPropertyEditor" ) ) : aboutEditorClass );
			
			// The two nulls leave out whole-array accessors, so only the indexed getter and
			// setter, which take an int index, are bound. Every credit-line and debit-line field
			// below follows this pattern as its own indexed property, and each one is hidden from
			// property sheets.
			IndexedPropertyDescriptor creditLineAccountId = new IndexedPropertyDescriptor( "creditLineAccountId", beanClass, null, null, "getCreditLineAccountId", "setCreditLineAccountId" );
			creditLineAccountId.setShortDescription( "Credit line property: the account for this line." );
			creditLineAccountId.setHidden( true );
			
			IndexedPropertyDescriptor creditLineAccountName = new IndexedPropertyDescriptor( "creditLineAccountName", beanClass, null, null, "getCreditLineAccountName", "setCreditLineAccountName" );
			creditLineAccountName.setShortDescription( "Credit line property: the account for this line." );
			creditLineAccountName.setHidden( true );
			
			IndexedPropertyDescriptor creditLineAmount = new IndexedPropertyDescriptor( "creditLineAmount", beanClass, null, null, "getCreditLineAmount", "setCreditLineAmount" );
			creditLineAmount.setShortDescription( "Credit line property: amount of the credit." );
			creditLineAmount.setHidden( true );
			
			IndexedPropertyDescriptor creditLineBillableStatus = new IndexedPropertyDescriptor( "creditLineBillableStatus", beanClass, null, null, "getCreditLineBillableStatus", "setCreditLineBillableStatus" );
			creditLineBillableStatus.setShortDescription( "Credit line property: Billable Status for this line." );
			creditLineBillableStatus.setHidden( true );
			
			IndexedPropertyDescriptor creditLineClassName = new IndexedPropertyDescriptor( "creditLineClassName", beanClass, null, null, "getCreditLineClassName", "setCreditLineClassName" );
			creditLineClassName.setShortDescription( "Credit line property: class of the credit line." );
			creditLineClassName.setHidden( true );
			
			IndexedPropertyDescriptor creditLineClassId = new IndexedPropertyDescriptor( "creditLineClassId", beanClass, null, null, "getCreditLineClassId", "setCreditLineClassId" );
			creditLineClassId.setShortDescription( "Credit line property: class of the credit line." );
			creditLineClassId.setHidden( true );
			
			// Unlike its neighbours, the count is a plain, non-indexed property with an ordinary
			// getter and setter.
			PropertyDescriptor creditLineCount = new PropertyDescriptor( "creditLineCount", beanClass, "getCreditLineCount", "setCreditLineCount" );
			creditLineCount.setShortDescription( "Credit line property: number of credit lines." );
			creditLineCount.setHidden( true );
			
			IndexedPropertyDescriptor creditLineEntityName = new IndexedPropertyDescriptor( "creditLineEntityName", beanClass, null, null, "getCreditLineEntityName", "setCreditLineEntityName" );
			creditLineEntityName.setShortDescription( "Credit line property: An entity for this credit line." );
			creditLineEntityName.setHidden( true );
			
			IndexedPropertyDescriptor creditLineEntityId = new IndexedPropertyDescriptor( "creditLineEntityId", beanClass, null, null, "getCreditLineEntityId", "setCreditLineEntityId" );
			creditLineEntityId.setShortDescription( "Credit line property: An entity for this credit line." );
			creditLineEntityId.setHidden( true );
			
			IndexedPropertyDescriptor creditLineMemo = new IndexedPropertyDescriptor( "creditLineMemo", beanClass, null, null, "getCreditLineMemo", "setCreditLineMemo" );
			creditLineMemo.setShortDescription( "Credit line property: Memo for this line." );
			creditLineMemo.setHidden( true );
			
			// The debit group mirrors the credit group one for one and in the same order, with
			// Debit in place of Credit in every accessor name.
			IndexedPropertyDescriptor debitLineAccountId = new IndexedPropertyDescriptor( "debitLineAccountId", beanClass, null, null, "getDebitLineAccountId", "setDebitLineAccountId" );
			debitLineAccountId.setShortDescription( "Debit line property: the account for this line." );
			debitLineAccountId.setHidden( true );
			
			IndexedPropertyDescriptor debitLineAccountName = new IndexedPropertyDescriptor( "debitLineAccountName", beanClass, null, null, "getDebitLineAccountName", "setDebitLineAccountName" );
			debitLineAccountName.setShortDescription( "Debit line property: the account for this line." );
			debitLineAccountName.setHidden( true );
			
			IndexedPropertyDescriptor debitLineAmount = new IndexedPropertyDescriptor( "debitLineAmount", beanClass, null, null, "getDebitLineAmount", "setDebitLineAmount" );
			debitLineAmount.setShortDescription( "Debit line property: amount of the debit." );
			debitLineAmount.setHidden( true );
			
			IndexedPropertyDescriptor debitLineBillableStatus = new IndexedPropertyDescriptor( "debitLineBillableStatus", beanClass, null, null, "getDebitLineBillableStatus", "setDebitLineBillableStatus" );
			debitLineBillableStatus.setShortDescription( "Debit line property: Billable Status for this line." );
			debitLineBillableStatus.setHidden( true );
			
			IndexedPropertyDescriptor debitLineClassName = new IndexedPropertyDescriptor( "debitLineClassName", beanClass, null, null, "getDebitLineClassName", "setDebitLineClassName" );
			debitLineClassName.setShortDescription( "Debit line property: class of the debit line." );
			debitLineClassName.setHidden( true );
			
			IndexedPropertyDescriptor debitLineClassId = new IndexedPropertyDescriptor( "debitLineClassId", beanClass, null, null, "getDebitLineClassId", "setDebitLineClassId" );
			debitLineClassId.setShortDescription( "Debit line property: class of the debit line." );
			debitLineClassId.setHidden( true );
			
			PropertyDescriptor debitLineCount = new PropertyDescriptor( "debitLineCount", beanClass, "getDebitLineCount", "setDebitLineCount" );
			debitLineCount.setShortDescription( "Debit line property: number of debit lines." );
			debitLineCount.setHidden( true );
			
			IndexedPropertyDescriptor debitLineEntityName = new IndexedPropertyDescriptor( "debitLineEntityName", beanClass, null, null, "getDebitLineEntityName", "setDebitLineEntityName" );
			debitLineEntityName.setShortDescription( "Debit line property: An entity for this debit line." );
			debitLineEntityName.setHidden( true );
			
			IndexedPropertyDescriptor debitLineEntityId = new IndexedPropertyDescriptor( "debitLineEntityId", beanClass, null, null, "getDebitLineEntityId", "setDebitLineEntityId" );
			debitLineEntityId.setShortDescription( "Debit line property: An entity for this debit line." );
			debitLineEntityId.setHidden( true );
			
			IndexedPropertyDescriptor debitLineMemo = new IndexedPropertyDescriptor( "debitLineMemo", beanClass, null, null, "getDebitLineMemo", "setDebitLineMemo" );
			debitLineMemo.setShortDescription( "Debit line property: Memo for this line." );
			debitLineMemo.setHidden( true );
			
			// A null write method makes refId read-only to introspection; its description says the
			// server generates it.
			PropertyDescriptor refId = new PropertyDescriptor( "refId", beanClass, "getRefId", null );
			refId.setShortDescription( "An alphanumerical identifier generated by the server." );
			refId.setHidden( true );
			
			// transactionDate and refNumber are not hidden, so unlike the line properties they
			// appear in property sheets.
			PropertyDescriptor transactionDate = new PropertyDescriptor( "transactionDate", beanClass, "getTransactionDate", "setTransactionDate" );
			transactionDate.setShortDescription( "Date of transaction." );
			
			PropertyDescriptor refNumber = new PropertyDescriptor( "refNumber", beanClass, "getRefNumber", "setRefNumber" );
			refNumber.setShortDescription( "Reference number for the transaction." );
			
			// These names start with QB, so the accessors must be spelled getQB... exactly. The
			// add-request aggregate has no setter and is read-only.
			PropertyDescriptor addRequestAggregate = new PropertyDescriptor( "QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null );
			addRequestAggregate.setShortDescription( "Request aggregate for an Add." );
			
			PropertyDescriptor responseAggregate = new PropertyDescriptor( "QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate" );
			responseAggregate.setShortDescription( "The last XML response aggregate received from QuickBooks." );
			
			PropertyDescriptor connectionString = new PropertyDescriptor( "QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString" );
			connectionString.setShortDescription( "An aggregate consisting of various QuickBooks connection properties." );
			
			// The open company file is both read-only and hidden.
			PropertyDescriptor openCompanyFile = new PropertyDescriptor( "QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null );
			openCompanyFile.setShortDescription( "The file currently open in QuickBooks." );
			openCompanyFile.setHidden( true );
			
			PropertyDescriptor connectionMode = new PropertyDescriptor( "QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode" );
			connectionMode.setShortDescription( "The mode of connection to QuickBooks." );
			// The connection-mode editor shows the stored integer as named choices. Its class is
			// cached in connectionModeEditorClass, like the other lookups.
			connectionMode.setPropertyEditorClass( ( connectionModeEditorClass == null ) ? ( connectionModeEditorClass = class$( "dorvavel.JournalentryQBConnectionModePropertyEditor" ) ) : connectionModeEditorClass );
			
			PropertyDescriptor requestId = new PropertyDescriptor( "QBRequestId", beanClass, "getQBRequestId", "setQBRequestId" );
			requestId.setShortDescription( "The Id of the next message to be sent to QuickBooks." );
			requestId.setHidden( true );
			
			PropertyDescriptor xmlVersion = new PropertyDescriptor( "QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion" );
			xmlVersion.setShortDescription( "The version of QBXML used in the outgoing message." );
			xmlVersion.setHidden( true );
			
			// the About descriptor goes last
			return new PropertyDescriptor[] {
				
						creditLineAccountId,
						creditLineAccountName,
						creditLineAmount,
						creditLineBillableStatus,
						creditLineClassName,
						creditLineClassId,
						creditLineCount,
						creditLineEntityName,
						creditLineEntityId,
						creditLineMemo,
						debitLineAccountId,
						debitLineAccountName,
						debitLineAmount,
						debitLineBillableStatus,
						debitLineClassName,
						debitLineClassId,
						debitLineCount,
						debitLineEntityName,
						debitLineEntityId,
						debitLineMemo,
						refId,
						transactionDate,
						refNumber,
						addRequestAggregate,
						responseAggregate,
						connectionString,
						openCompanyFile,
						connectionMode,
						requestId,
						xmlVersion,
						about
					};
				}
		catch ( IntrospectionException e )
				{
			// After printing the trace, the method returns null, which tells the Introspector to
			// fall back to automatic analysis of beanClass.
			e.printStackTrace();
					}
					return null;
				}
	
	/**
	 * Wraps Class.forName so that lookups can sit inside field initializers and conditional
	 * expressions. The checked ClassNotFoundException is rethrown as the unchecked
	 * NoClassDefFoundError, keeping only its message.
	 */
	public static Class class$( String className )
			{
		try {
					return Class.forName( className );
				}
		catch ( ClassNotFoundException e )
				{
			throw new NoClassDefFoundError( e.getMessage() );
				}
			}
			
	/**
	 * These are lazy caches for the class$ lookups. They stay null until first use and, being
	 * static, are shared across all BeanInfo instances. Writes are unsynchronized, so a concurrent
	 * first use may call class$ more than once.
	 */
	public static Class aboutEditorClass;
	public static Class journalentryClass;
	public static Class connectionModeEditorClass;
	
		}
