/*
 * Adds a vendor credit with one expense line and one item line and reads every field back. It then
 * checks that add refuses a credit that has no lines.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VendorcreditTest {
	static final Vendorcredit v = new Vendorcredit();

	/** Adds a vendor credit with one expense line and one item line. */
	static String add() throws Exception {
		v.reset();
		v.setQBConnectionString(Host.connection());
		v.setVendorId("80000033-1");
		v.setAPAccountName("Accounts Payable");
		v.setTransactionDate("2024-08-09");
		v.setRefNumber("VC-5");
		v.setExpenseCount(1);
		v.setExpenseAccountName(0, "Returns");
		v.setExpenseClassName(0, "East");
		v.setExpenseAmount(0, 1250);
		v.setItemCount(1);
		v.setItemName(0, "Toner");
		v.setItemQuantity(0, 2);
		v.setItemAmount(0, 4000);
		v.add();
		return v.getRefId();
	}

	@Test
	void addAndGet() throws Exception {
		String id = add();
		v.reset();
		v.get(id);
		assertEquals("80000033-1", v.getVendorId());
		assertEquals("Accounts Payable", v.getAPAccountName());
		assertEquals("2024-08-09", v.getTransactionDate());
		assertEquals("VC-5", v.getRefNumber());
		assertEquals(1, v.getExpenseCount());
		assertEquals("Returns", v.getExpenseAccountName(0));
		assertEquals("East", v.getExpenseClassName(0));
		assertEquals(1250, v.getExpenseAmount(0));
		assertEquals(1, v.getItemCount());
		assertEquals("Toner", v.getItemName(0));
		assertEquals(2, v.getItemQuantity(0));
		assertEquals(4000, v.getItemAmount(0));
		// The credit amount is the sum of the lines: 1250 + 4000 = 5250.
		assertEquals(5250, v.getAmount());
	}

	@Test
	void needsAtLeastOneLine() throws Exception {
		v.reset();
		v.setVendorName("Paper Mill");
		// A vendor with no expense or item lines makes add fail with 999.
		assertEquals(999, assertThrows(DorvaVelException.class, v::add).getCode());
	}
}
