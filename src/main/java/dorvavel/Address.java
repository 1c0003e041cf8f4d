package dorvavel;

import ZalveVik.AddressCore;
import ZalveVik.KeyGenerator;
import ZalveVik.QBAddressEntity;
import ZalveVik.QbException2;

import java.io.Serializable;

/**
 * Address wrapper over AddressCore; setters rethrow QbException2 as DorvaVelException.
 */
public class Address implements QBAddressEntity, Serializable 
{
	private transient String pendingText = null;



	private AddressCore core = null;		// The core Address class.
	public String getAbout() { return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example"; }
	public void setAbout(String value) {}

	/**
	 * Creates a new instance of the Address Class.
	 */
	public Address ()
	{
		this(null); 
	}
	
	/**
	 * Creates a new instance of the Address Class.
	 */
	public Address(String key) 
	{ 
		// The key is checked with 71 here, while the edition match below compares against 74.
		KeyGenerator.checkLicense(71, key);
		try {
			this.core = new AddressCore(this, this);
			this.core.setFlagOne((ProductInfo.getEditionCode() == 74));
			this.core.setAddressXml(""); 
			this.core.setCity(""); 
			this.core.setCountry(""); 
			this.core.setAddr1(""); 
			this.core.setAddr2(""); 
			this.core.setAddr3(""); 
			this.core.setAddr4(""); 
			this.core.setPostalCode(""); 			
			// A failure in any setter above is swallowed and later defaults are skipped.
			this.core.setRegion(""); 
		} catch (QbException2 e) { }
	}
	
	/**
	 * String aggregate containing the address.
	*/
	public String getAggregate()
	{
		return this.core.getAddressText();
	}
	public void setAggregate(String aggregate) throws DorvaVelException 
	{
		try { this.core.setAddressXml(aggregate); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * City name (string).
	*/
	public String getCity()
	{
		// Getters read core fields directly, while setters go through core methods that may reject
		// a value.
		return this.core.city;
	}
	public void setCity(String city) throws DorvaVelException 
	{
		try { this.core.setCity(city); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Country name (string).
	*/
	public String getCountry()
	{
		return this.core.country;
	}
	public void setCountry(String country) throws DorvaVelException 
	{
		try { this.core.setCountry(country); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * First address line (string).
	*/
	public String getLine1()
	{
		return this.core.addr1;
	}
	public void setLine1(String line1) throws DorvaVelException 
	{
		try { this.core.setAddr1(line1); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Second address line (string).
	*/
	public String getLine2()
	{
		return this.core.addr2;
	}
	public void setLine2(String line2) throws DorvaVelException 
	{
		try { this.core.setAddr2(line2); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Third address line (string).
	*/
	public String getLine3()
	{
		return this.core.addr3;
	}
	public void setLine3(String line3) throws DorvaVelException 
	{
		try { this.core.setAddr3(line3); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Fourth address line (string).
	*/
	public String getLine4()
	{
		return this.core.addr4;
	}
	public void setLine4(String line4) throws DorvaVelException 
	{
		try { this.core.setAddr4(line4); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Postal code (string).
	*/
	public String getPostalCode()
	{
		return this.core.postalCode;
	}
	public void setPostalCode(String postalCode) throws DorvaVelException 
	{
		try { this.core.setPostalCode(postalCode); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * State name (string).
	*/
	public String getState()
	{
		return this.core.region;
	}
	public void setState(String state) throws DorvaVelException 
	{
		try { this.core.setRegion(state); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Passes a configuration string to the core object and returns its result.
	 *	@param configName The configuration setting.
	 */
	public String config(String configName) throws DorvaVelException 
	{
		try { return this.core.config(configName); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}




	public void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {}
	public void readObject(java.io.ObjectInputStream is) throws java.io.IOException, java.lang.ClassNotFoundException {}




	/**
	 * Transient and single-valued; it is not kept across serialization.
	 */
	private transient AddressEventListener eventListener = null;
	/**
	 * Replaces any existing listener; the declared TooManyListenersException is never thrown.
	 */
	public synchronized void addAddressEventListener(AddressEventListener eListener) throws java.util.TooManyListenersException 
	{
		eventListener = eListener;
	}

	/**
	 * Clears the listener regardless of which one is passed.
	 */
	public synchronized void removeAddressEventListener(AddressEventListener eListener) 
	{
		if (eventListener == eListener) eventListener = null;
	}

}
