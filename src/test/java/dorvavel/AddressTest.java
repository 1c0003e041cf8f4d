/*
 * Builds an address and checks that getAggregate writes Addr1 to Addr4 (the unset ones empty),
 * City, State, PostalCode and Country, with "&" escaped. It then parses an aggregate whose
 * Province fills the state, and checks config: a bare name reads a field in any case, "name=value"
 * sets it and returns "", and an unknown name fails with 202.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AddressTest {
	@Test
	void buildParseAndConfig() throws Exception {
		Address a = new Address();
		a.setLine1("1 Main & Co");
		a.setLine4("Suite 4");
		a.setCity("Springfield");
		a.setState("IL");
		a.setPostalCode("62701");
		a.setCountry("US");
		assertEquals("<Addr1>1 Main &amp; Co</Addr1><Addr2></Addr2><Addr3></Addr3><Addr4>Suite 4</Addr4><City>Springfield</City>"
			+ "<State>IL</State><PostalCode>62701</PostalCode><Country>US</Country>", a.getAggregate());

		a.setAggregate("<Addr2>PO Box 9</Addr2><City>Ottawa</City><Province>ON</Province>");
		assertEquals("", a.getLine1());
		assertEquals("PO Box 9", a.getLine2());
		assertEquals("ON", a.getState());

		assertEquals("Ottawa", a.config("city"));
		assertEquals("", a.config("State=R & D"));
		assertEquals("R & D", a.getState());
		assertEquals("Ottawa", a.getCity());
		DorvaVelException e = assertThrows(DorvaVelException.class, () -> a.config("Street"));
		assertEquals(202, e.getCode());
	}
}
