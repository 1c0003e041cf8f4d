/*
 * Exercises the Item bean against the connection from Host, with one static bean shared by both
 * tests and reset by fresh. The main test walks the item type constants in order. For each type it
 * adds an item with the fields that type takes, reads it back by name and updates some kinds, then
 * deletes every added item at the end. The second test checks the error codes that add, config and
 * update raise for missing or refused fields. Money values are in hundredths, so 1234 reads as
 * 12.34.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ItemTest {
	/**
	 * Shared by both tests, so fresh must run before each scenario or fields of the previous item
	 * stay set.
	 */
	static final Item it = new Item();

	private static void fresh(int type) throws Exception {
		it.reset();
		it.setQBConnectionString(Host.connection());
		it.setItemType(type);
	}

	@Test
	void addGetUpdateDeleteEachType() throws Exception {
		List<String> ids = new ArrayList<>();
		String stock = "";
		// The loop relies on the order of the type constants: itInventory must come before
		// itInventoryAssembly and itGroup, because those two use its id, held in stock, as their
		// line item.
		for (int type = Item.itService; type <= Item.itSalesTaxGroup; type++) {
			boolean inventory = type == Item.itInventory || type == Item.itInventoryAssembly;
			// account marks the types added with an income account and priced the subset that also
			// takes a price, so payment and discount items get an account but no price.
			boolean account = type <= Item.itDiscount || type == Item.itOtherCharge || type == Item.itInventoryAssembly;
			boolean priced = account && type != Item.itPayment && type != Item.itDiscount;
			fresh(type);
			String name = Host.unique("Item" + type);
			it.setItemName(name);
			it.setDescription("Desc & " + type);
			if (account) it.setAccountName("Income");
			if (priced) it.setPrice(1234);
			if (type == Item.itService) {                      // sales and purchase
				it.setPurchaseExpenseAccountName("Expense");
				it.setPurchaseCost(1015);                      // 10.15: read back as set, not a cent low
				assertEquals(1015, it.getPurchaseCost());
				it.setPurchaseDescription("Bought");
				it.setPurchasePreferredVendorName("Acme");
			}
			if (inventory) {
				it.setPurchaseCOGSAccountName("COGS");
				it.setPurchaseAssetAccountName("Inventory Asset");
				it.setInventoryQuantityOnHand(5);
				it.setInventoryReorderPoint(2);
			}
			if (type == Item.itInventoryAssembly || type == Item.itGroup) {
				it.setLineItemCount(1);
				// stock is still empty here if the inventory item has not yet been added in this
				// loop.
				it.setLineItemId(0, stock);
				it.setLineItemQuantity(0, 3);
			}
			// Payment method and tax rate have no setter and go through config, and the read-back
			// queries the same keys.
			if (type == Item.itPayment) it.config("PaymentMethodName=Cash");
			if (type == Item.itDiscount) it.setPricePercent(10);
			if (type == Item.itSalesTax) it.config("TaxRate=8.25");
			if (type == Item.itSalesTaxGroup) {
				it.setSalesTaxItemCount(1);
				it.setSalesTaxItemName(0, "State Tax");
			}
			it.add();
			ids.add(it.getRefId());
			if (type == Item.itInventory) stock = it.getRefId();

			// Reading back with type itUnknown shows that getByName takes the item type from the
			// stored record.
			fresh(Item.itUnknown);
			it.getByName(name);
			String t = "type " + type;
			assertEquals(type, it.getItemType(), t);
			assertEquals(name, it.getItemName(), t);
			assertEquals("Desc & " + type, it.getDescription(), t);
			// Types without an account read back an empty name, and unpriced types read back a
			// price of 0.
			assertEquals(account ? "Income" : "", it.getAccountName(), t);
			assertEquals(priced ? 1234 : 0, it.getPrice(), t);
			if (type == Item.itService) {
				assertEquals("Expense", it.getPurchaseExpenseAccountName());
				assertEquals(1015, it.getPurchaseCost());
				assertEquals("Bought", it.getPurchaseDescription());
				assertEquals("Acme", it.getPurchasePreferredVendorName());
			}
			if (inventory) {
				assertEquals("COGS", it.getPurchaseCOGSAccountName(), t);
				assertEquals("Inventory Asset", it.getPurchaseAssetAccountName(), t);
				assertEquals(5, it.getInventoryQuantityOnHand(), t);
				assertEquals(2, it.getInventoryReorderPoint(), t);
			}
			if (type == Item.itInventoryAssembly || type == Item.itGroup) {
				assertEquals(1, it.getLineItemCount(), t);
				assertEquals(stock, it.getLineItemId(0), t);
				// The line name is the inventory item's name, built from "Item" plus its type
				// number, so only its prefix is fixed.
				assertTrue(it.getLineItemName(0).startsWith("Item2 "), t);
				assertEquals(3, it.getLineItemQuantity(0), t);
			}
			if (type == Item.itPayment) assertEquals("Cash", it.config("PaymentMethodName"));
			if (type == Item.itDiscount) assertEquals(10, it.getPricePercent());
			if (type == Item.itSalesTax) assertEquals("8.25", it.config("TaxRate"));
			if (type == Item.itSalesTaxGroup) assertEquals("State Tax", it.getSalesTaxItemName(0));

			// Only service, non-inventory and inventory kinds are updated; the rules test shows
			// that a discount item refuses update.
			if (type == Item.itService || type == Item.itNonInventory || inventory) {
				it.setDescription("Changed " + type);
				it.update();
				it.get(it.getRefId());
				assertEquals("Changed " + type, it.getDescription(), t);
				assertEquals("Income", it.getAccountName(), t);     // the Mod names no account: it stays
			}
		}
		// Every item added in the loop, of every type, is deleted here, and a get by its id must
		// then fail with code 702.
		for (String id : ids) {
			it.get(id);
			it.delete();
			assertEquals(702, assertThrows(DorvaVelException.class, () -> it.get(id)).getCode());
		}
	}

	@Test
	void typeAccountQuantityAndUpdateRules() throws Exception {
		fresh(Item.itUnknown);
		it.setItemName(Host.unique("No type"));
		// With no item type set, add fails with 161 and config with an AppendAfter key fails with
		// 202.
		assertEquals(161, assertThrows(DorvaVelException.class, it::add).getCode());
		assertEquals(202, assertThrows(DorvaVelException.class, () -> it.config("AppendAfter:Name=<X/>")).getCode());

		// Setting the type through config works like setItemType; a service item with no account
		// then fails add with 201 naming the income account.
		it.config("ItemType=ItemService");                // no account
		DorvaVelException x = assertThrows(DorvaVelException.class, it::add);
		assertEquals(201, x.getCode());
		assertTrue(x.getMessage().contains("income account"), x.getMessage());

		fresh(Item.itInventory);
		it.setItemName(Host.unique("Valued"));
		it.setAccountName("Income");
		it.setPurchaseCOGSAccountName("COGS");
		it.setPurchaseAssetAccountName("Inventory Asset");
		// An inventory total value given without a quantity on hand fails add with 201 naming
		// QuantityOnHand.
		it.setInventoryTotalValue(2500);
		x = assertThrows(DorvaVelException.class, it::add);
		assertEquals(201, x.getCode());
		assertTrue(x.getMessage().contains("QuantityOnHand"), x.getMessage());

		fresh(Item.itDiscount);
		it.setItemName(Host.unique("Discount"));
		it.setPricePercent(5);
		it.add();
		it.setDescription("Changed");
		// Adding a discount item succeeds, but updating it fails with 163.
		assertEquals(163, assertThrows(DorvaVelException.class, it::update).getCode());
	}
}
