/*
 * Holds the add-and-read check shared by the two card beans, driven through Host.call by method
 * name because the beans share no type. One expense line is set by account id and one item line by
 * name, then the bean is reset and read back with get. Several values are joined into one string
 * so that each assertion checks them together.
 */
package dorvavel;

import static dorvavel.Host.call;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CcchargeTest {
	/** Adds a card charge or credit with one expense line (account by id) and one item line (item by name), and reads it back. */
	static void addAndGet(Object c, String account, String payee, String date) throws Exception {
		call(c, "setQBConnectionString", Host.connection());
		call(c, "setAccountName", account);
		call(c, "setPayeeName", payee);
		call(c, "setTransactionDate", date);
		call(c, "setExpenseCount", 1);
		call(c, "setExpenseAccountId", 0, "80000077-1");
		call(c, "setExpenseAmount", 0, 999);
		call(c, "setItemCount", 1);
		call(c, "setItemName", 0, "Hammer");
		call(c, "setItemDescription", 0, "Claw hammer");
		call(c, "setItemCost", 0, 1500);
		call(c, "setItemAmount", 0, 3000);
		call(c, "add");
		Object id = call(c, "getRefId");
		call(c, "reset");
		call(c, "get", id);
		assertEquals(account + " " + payee + " " + date, call(c, "getAccountName") + " " + call(c, "getPayeeName") + " " + call(c, "getTransactionDate"));
		assertEquals("1 80000077-1 999", call(c, "getExpenseCount") + " " + call(c, "getExpenseAccountId", 0) + " " + call(c, "getExpenseAmount", 0));
		assertEquals("1 Hammer Claw hammer 1500 3000", call(c, "getItemCount") + " " + call(c, "getItemName", 0) + " "
			+ call(c, "getItemDescription", 0) + " " + call(c, "getItemCost", 0) + " " + call(c, "getItemAmount", 0));
		// The 999 expense plus the 3000 item amount; the item cost of 1500 is not counted.
		assertEquals(3999, call(c, "getAmount"));
	}

	@Test
	void addAndGet() throws Exception {
		addAndGet(new Cccharge(), "Visa", "Hardware Store", "2024-04-02");
	}
}
