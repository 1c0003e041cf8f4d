/*
 * Tests the Purchaseorder bean through one shared static bean. The add helper posts an order with
 * two item lines, which the tests read back and then update, both to change fields and to drop a
 * line. The last test checks that update fails at version 2.0.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PurchaseorderTest {
	static final Purchaseorder p = new Purchaseorder();

	/** Adds a purchase order with two item lines. */
	static String add() throws Exception {
		p.reset();
		p.setQBConnectionString(Host.connection());
		p.setVendorName("Paper Mill");
		p.setShipToId("80000044-1");
		p.setTransactionDate("2024-09-10");
		p.setExpectedDate("2024-09-20");
		p.setVendorMessage("Rush please");
		p.setShippingAddress("<Addr1>Dock 4</Addr1><PostalCode>62701</PostalCode>");
		p.setItemCount(2);
		p.setItemName(0, "Paper");
		p.setItemDescription(0, "A4 reams");
		p.setItemQuantity(0, 20);
		p.setItemRate(0, 350);
		// 20 at 3.50 gives 70.00, and with the 15.00 line the total read back is 8500.
		p.setItemAmount(0, 7000);
		p.setItemId(1, "80000066-1");
		p.setItemAmount(1, 1500);
		p.add();
		return p.getRefId();
	}

	@Test
	void addAndGet() throws Exception {
		String id = add();
		p.reset();
		p.get(id);
		assertEquals("Paper Mill", p.getVendorName());
		assertEquals("80000044-1", p.getShipToId());
		assertEquals("2024-09-10", p.getTransactionDate());
		assertEquals("2024-09-20", p.getExpectedDate());
		assertEquals("Rush please", p.getVendorMessage());
		assertTrue(p.getShippingAddress().contains("<Addr1>Dock 4</Addr1>"), p.getShippingAddress());
		assertEquals(2, p.getItemCount());
		assertEquals("Paper", p.getItemName(0));
		assertEquals("A4 reams", p.getItemDescription(0));
		assertEquals(20, p.getItemQuantity(0));
		assertEquals(350, p.getItemRate(0));
		assertEquals(7000, p.getItemAmount(0));
		assertEquals("80000066-1", p.getItemId(1));
		assertEquals(1500, p.getItemAmount(1));
		assertEquals(8500, p.getTotalAmount());
	}

	@Test
	void updateChangesAndRemovesLines() throws Exception {
		String id = add();
		p.setMemo("revised");
		p.setItemQuantity(0, 25);
		// Lowering the count to 1 before update removes the second line from the stored order.
		p.setItemCount(1);
		p.update();
		p.reset();
		p.get(id);
		assertEquals("revised", p.getMemo());
		assertEquals(1, p.getItemCount());
		assertEquals(25, p.getItemQuantity(0));
	}

	@Test
	void updateNeedsVersion21() throws Exception {
		add();
		p.setQBXMLVersion("2.0");
		assertEquals(752, assertThrows(DorvaVelException.class, p::update).getCode());
		// Leaves the shared bean at 3.0 rather than 2.0 when the test ends.
		p.setQBXMLVersion("3.0");
	}
}
