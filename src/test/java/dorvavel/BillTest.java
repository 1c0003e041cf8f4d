/*
 * Adds a bill through the shared bean, then reads it back by its ref id and checks the header
 * fields, the expense line, both item lines and the total computed from them. Every test starts
 * from add(), which resets the static bean and sets all values again, so a test does not depend on
 * what an earlier one left behind. The update test changes one line amount and shrinks the item
 * count, and an update under qbXML version 2.1 is refused with 752.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BillTest {
	static final Bill b = new Bill();

	/** Adds a bill with one expense line and two item lines. */
	static String add() throws Exception {
		b.reset();
		b.setQBConnectionString(Host.connection());
		// Set on every add because updateNeedsVersion30 leaves 2.1 on the shared bean.
		b.setQBXMLVersion("3.0");
		b.setVendorName("Paper Mill");
		b.setAPAccountName("Accounts Payable");
		b.setTransactionDate("2024-06-01");
		b.setDueDate("2024-07-01");
		b.setTermsName("Net 30");
		b.setRefNumber("B-17");
		b.setExpenseCount(1);
		b.setExpenseAccountName(0, "Freight");
		b.setExpenseAmount(0, 2500);
		b.setExpenseCustomerId(0, "80000055-1");
		b.setItemCount(2);
		b.setItemName(0, "Paper");
		b.setItemQuantity(0, 10);
		b.setItemAmount(0, 5000);
		b.setItemName(1, "Ink");
		b.setItemAmount(1, 700);
		b.add();
		return b.getRefId();
	}

	@Test
	void addAndGet() throws Exception {
		String id = add();
		b.reset();
		b.get(id);
		assertEquals("Paper Mill", b.getVendorName());
		assertEquals("Accounts Payable", b.getAPAccountName());
		assertEquals("2024-06-01", b.getTransactionDate());
		assertEquals("2024-07-01", b.getDueDate());
		assertEquals("Net 30", b.getTermsName());
		assertEquals("B-17", b.getRefNumber());
		assertEquals(1, b.getExpenseCount());
		assertEquals("Freight", b.getExpenseAccountName(0));
		assertEquals(2500, b.getExpenseAmount(0));
		assertEquals("80000055-1", b.getExpenseCustomerId(0));
		assertEquals(2, b.getItemCount());
		assertEquals("Paper", b.getItemName(0));
		assertEquals(10, b.getItemQuantity(0));
		assertEquals(5000, b.getItemAmount(0));
		assertEquals("Ink", b.getItemName(1));
		assertEquals(700, b.getItemAmount(1));
		// The total is the sum of the line amounts, 2500 + 5000 + 700 = 8200; the item quantity of
		// 10 does not enter it.
		assertEquals(8200, b.getAmount());
	}

	@Test
	void updateChangesAndRemovesLines() throws Exception {
		String id = add();
		b.setMemo("second notice");
		b.setItemAmount(0, 4000);
		// Cutting the count to 1 drops the Ink line, so the update removes it.
		b.setItemCount(1);
		b.update();
		b.reset();
		b.get(id);
		assertEquals("second notice", b.getMemo());
		assertEquals(1, b.getItemCount());
		assertEquals("Paper", b.getItemName(0));
		assertEquals(4000, b.getItemAmount(0));
		assertEquals(1, b.getExpenseCount());
		// The 2500 freight line plus the changed 4000 paper line gives 6500.
		assertEquals(6500, b.getAmount());
	}

	@Test
	void updateNeedsVersion30() throws Exception {
		add();
		b.setQBXMLVersion("2.1");
		assertEquals(752, assertThrows(DorvaVelException.class, b::update).getCode());
	}
}
