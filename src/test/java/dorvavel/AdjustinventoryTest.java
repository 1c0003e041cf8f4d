package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AdjustinventoryTest {
	/**
	 * Shared by all tests, so each one resets it first.
	 */
	static final Adjustinventory a = new Adjustinventory();

	/** Three lines: a new quantity (item by name), a quantity difference (by id), a new value; returns the id. */
	static String add() throws Exception {
		a.reset();
		a.setQBConnectionString(Host.connection());
		a.setAccountName("Inventory Adjustments");
		a.setTransactionDate("2024-03-04");
		a.setRefNumber("ADJ-1");
		a.setMemo("count");
		a.setAdjustmentCount(3);
		// One line per kind: a new quantity with the item by name, a quantity difference with the
		// item by id, and a new value.
		a.setAdjustmentItemName(0, "Widget");
		a.setAdjustmentNewQuantity(0, 12);
		a.setAdjustmentItemId(1, "80000003-1");
		a.setAdjustmentQuantityDifference(1, -2);
		a.setAdjustmentItemName(2, "Gizmo");
		a.setAdjustmentNewValue(2, 9950);
		a.add();
		return a.getRefId();
	}

	@Test
	void addThenGetReadsLinesBack() throws Exception {
		String id = add();
		a.reset();
		a.get(id);
		assertEquals("Inventory Adjustments", a.getAccountName());
		assertEquals("2024-03-04", a.getTransactionDate());
		assertEquals("ADJ-1", a.getRefNumber());
		assertEquals("count", a.getMemo());
		assertEquals(3, a.getAdjustmentCount());
		assertEquals("Widget", a.getAdjustmentItemName(0));
		assertEquals("80000003-1", a.getAdjustmentItemId(1));
		// A line added by item id reads back with an empty item name.
		assertEquals("", a.getAdjustmentItemName(1));
		assertEquals(-2, a.getAdjustmentQuantityDifference(1));
		assertEquals("Gizmo", a.getAdjustmentItemName(2));
		// The new value 9950 given when adding comes back from the host as a value difference of
		// 9950.
		assertEquals(9950, a.getAdjustmentValueDifference(2));
	}

	@Test
	void exportImportKeepsLineValues() throws Exception {
		a.reset();
		a.setAccountName("Inventory Adjustments");
		a.setAdjustmentCount(3);
		a.setAdjustmentItemName(0, "Widget");
		a.setAdjustmentQuantityDifference(0, -4);
		a.setAdjustmentItemName(1, "Gizmo");
		a.setAdjustmentNewQuantity(1, 40);
		a.setAdjustmentItemName(2, "Gadget");
		a.setAdjustmentNewValue(2, 9950);
		// Export then import must give back the same line values and the identical document.
		String doc = a.AXMExport();
		a.reset();
		a.AXMImport(doc);
		assertEquals(3, a.getAdjustmentCount());
		assertEquals(-4, a.getAdjustmentQuantityDifference(0));
		assertEquals(40, a.getAdjustmentNewQuantity(1));
		assertEquals(9950, a.getAdjustmentNewValue(2));
		assertEquals(doc, a.AXMExport());
	}

	@Test
	void linesNeedItemAndOneAdjustment() throws Exception {
		a.reset();
		a.setAccountName("Inventory Adjustments");
		a.setAdjustmentCount(1);
		a.setAdjustmentNewQuantity(0, 5);
		// A line with no item name or id is refused before anything is sent.
		assertTrue(assertThrows(DorvaVelException.class, a::add).getMessage().contains("Item Name or Id"));
		a.setAdjustmentItemName(0, "Widget");
		a.setAdjustmentQuantityDifference(0, 3);
		// Setting a quantity difference clears the line's new quantity to -1, so a line holds one
		// kind of adjustment at a time.
		assertEquals(-1, a.getAdjustmentNewQuantity(0));
		a.setAdjustmentQuantityDifference(0, 0);
		// A difference of 0 counts as no adjustment at all, so add fails with 201 and names the
		// three fields.
		DorvaVelException e = assertThrows(DorvaVelException.class, a::add);
		assertEquals(201, e.getCode());
		assertTrue(e.getMessage().contains("NewQuantity, NewValue, or QuantityDifference"), e.getMessage());
	}

	@Test
	void versionOneIsRefused() throws Exception {
		// Version 1.1 is refused with 999 and the version stays 3.0.
		assertEquals(999, assertThrows(DorvaVelException.class, () -> a.setQBXMLVersion("1.1")).getCode());
		assertEquals("3.0", a.getQBXMLVersion());
	}
}
