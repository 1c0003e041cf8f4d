/*
 * Builds a two-line deposit with cash back on a shared bean, reads it back, and round-trips it
 * through the AXM export and import. Other tests check the line rules without any host call:
 * lowering the count discards lines, and a payment id and other line values exclude each other.
 * The last test checks the qbXML version floor and the required deposit-to account.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DepositTest {
	static final Deposit d = new Deposit();

	/** A deposit of two lines (one account by name, one entity by id) and cash back; returns its id. */
	static String add() throws Exception {
		d.reset();
		d.setQBConnectionString(Host.connection());
		d.setDepositToAccountName("Checking");
		d.setMemo("weekly");
		d.setTransactionDate("2024-03-01");
		d.setDepositLineCount(2);
		d.setDepositLineAccountName(0, "Sales");
		d.setDepositLineAmount(0, 12345);
		d.setDepositLineMemo(0, "line one");
		d.setDepositLineEntityId(1, "80000001-1");
		d.setDepositLineAccountId(1, "80000002-1");
		d.setDepositLineAmount(1, 500);
		d.setCashBackAccountName("Petty Cash");
		d.setCashBackAmount(1000);
		d.setCashBackMemo("cash");
		d.add();
		return d.getRefId();
	}

	@Test
	void addThenGetReadsLinesAndCashBack() throws Exception {
		String id = add();
		d.reset();
		d.get(id);
		assertEquals("Checking", d.getDepositToAccountName());
		assertEquals("weekly", d.getMemo());
		assertEquals("2024-03-01", d.getTransactionDate());
		assertEquals(2, d.getDepositLineCount());
		assertEquals("Sales", d.getDepositLineAccountName(0));
		assertEquals(12345, d.getDepositLineAmount(0));
		assertEquals("line one", d.getDepositLineMemo(0));
		assertEquals("80000001-1", d.getDepositLineEntityId(1));
		assertEquals("80000002-1", d.getDepositLineAccountId(1));
		// Because it was set by id, the account name reads back empty.
		assertEquals("", d.getDepositLineAccountName(1));
		assertEquals(500, d.getDepositLineAmount(1));
		assertEquals("Petty Cash", d.getCashBackAccountName());
		assertEquals(1000, d.getCashBackAmount());
		assertEquals("cash", d.getCashBackMemo());
		// 12345 + 500 − 1000 = 11845.
		assertEquals(11845, d.getTotalDeposit());                // the lines less the cash back
		String doc = d.AXMExport();
		// Splitting on the tag and subtracting one counts its occurrences; the cash back must
		// appear once, and again once after an import and a new export.
		assertEquals(1, doc.split("<CashBackInfo").length - 1);
		Deposit copy = new Deposit();
		copy.AXMImport(doc);
		assertEquals(1, copy.AXMExport().split("<CashBackInfo").length - 1);
	}

	@Test
	void lineCountCutsLines() throws Exception {
		d.reset();
		d.setDepositLineCount(3);
		d.setDepositLineMemo(2, "third");
		d.setDepositLineCount(1);
		// Growing the count again does not bring back the memo set before the cut.
		d.setDepositLineCount(3);
		assertEquals("", d.getDepositLineMemo(2));
	}

	@Test
	void paymentLineExcludesOtherValues() throws Exception {
		d.reset();
		d.setDepositLineCount(1);
		d.setDepositLineMemo(0, "memo");
		// A payment id clears the memo already on the line, and a later amount in turn clears the
		// payment id.
		d.setDepositLinePaymentId(0, "PAY-1");
		assertEquals("", d.getDepositLineMemo(0));
		assertEquals("PAY-1", d.getDepositLinePaymentId(0));
		d.setDepositLineAmount(0, 100);
		assertEquals("", d.getDepositLinePaymentId(0));
	}

	@Test
	void versionAndRequiredAccount() throws Exception {
		d.reset();
		d.setQBConnectionString(Host.connection());
		// 1.1 is refused with 999, and the version stays at 3.0.
		assertEquals(999, assertThrows(DorvaVelException.class, () -> d.setQBXMLVersion("1.1")).getCode());
		assertEquals("3.0", d.getQBXMLVersion());
		d.setDepositLineCount(1);
		d.setDepositLineAccountName(0, "Sales");
		DorvaVelException e = assertThrows(DorvaVelException.class, d::add);
		assertEquals(201, e.getCode());
		assertTrue(e.getMessage().contains("DepositToAccount"), e.getMessage());
	}
}
