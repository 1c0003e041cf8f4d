/*
 * Tests the Journalentry bean through one shared static bean that each scenario resets first. The
 * add helper posts one debit and two credit lines, and the first test reads them back. The second
 * checks that add needs a credit side with an account. The third checks that BillableStatus
 * appears in the add request only from version 3.0.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JournalentryTest {
	static final Journalentry j = new Journalentry();

	/** One debit line (account by name, class by id), two credit lines (account by id; by name with an entity). */
	static String add() throws Exception {
		j.reset();
		j.setQBConnectionString(Host.connection());
		j.setRefNumber("JE-1");
		j.setTransactionDate("2024-03-02");
		j.setDebitLineCount(1);
		j.setDebitLineAccountName(0, "Office Supplies");
		j.setDebitLineAmount(0, 2500);
		j.setDebitLineMemo(0, "paper");
		j.setDebitLineClassId(0, "80000009-1");
		j.setCreditLineCount(2);
		j.setCreditLineAccountId(0, "80000007-1");
		j.setCreditLineAmount(0, 2000);
		j.setCreditLineAccountName(1, "Petty Cash");
		j.setCreditLineAmount(1, 500);
		j.setCreditLineEntityName(1, "Bob");
		// Debits of 25.00 balance credits of 20.00 plus 5.00; the new id is returned for the get
		// test.
		j.add();
		return j.getRefId();
	}

	@Test
	void addThenGetReadsDebitAndCreditLines() throws Exception {
		String id = add();
		j.reset();
		j.get(id);
		assertEquals("JE-1", j.getRefNumber());
		assertEquals("2024-03-02", j.getTransactionDate());
		assertEquals(1, j.getDebitLineCount());
		assertEquals("Office Supplies", j.getDebitLineAccountName(0));
		// A line set by account name reads back an empty account id, and a line set by id reads
		// back an empty name, so the bean keeps only the form that was given.
		assertEquals("", j.getDebitLineAccountId(0));
		assertEquals(2500, j.getDebitLineAmount(0));
		assertEquals("paper", j.getDebitLineMemo(0));
		assertEquals("80000009-1", j.getDebitLineClassId(0));
		assertEquals(2, j.getCreditLineCount());
		assertEquals("80000007-1", j.getCreditLineAccountId(0));
		assertEquals("", j.getCreditLineAccountName(0));
		assertEquals(2000, j.getCreditLineAmount(0));
		assertEquals("Petty Cash", j.getCreditLineAccountName(1));
		assertEquals(500, j.getCreditLineAmount(1));
		assertEquals("Bob", j.getCreditLineEntityName(1));
	}

	@Test
	void creditSideIsRequiredAndLinesWithoutAccountDoNotCount() throws Exception {
		j.reset();
		j.setDebitLineCount(1);
		j.setDebitLineAccountName(0, "Office Supplies");
		j.setDebitLineAmount(0, 100);
		DorvaVelException e = assertThrows(DorvaVelException.class, j::add);
		assertEquals(201, e.getCode());
		assertTrue(e.getMessage().contains("JournalCreditLines"), e.getMessage());
		// A credit line with an amount but no account still counts as no credit side, so add fails
		// again naming JournalCreditLines.
		j.setCreditLineCount(1);
		j.setCreditLineAmount(0, 100);
		e = assertThrows(DorvaVelException.class, j::add);
		assertTrue(e.getMessage().contains("JournalCreditLines"), e.getMessage());
	}

	@Test
	void billableStatusNeedsVersion3() throws Exception {
		j.reset();
		j.setDebitLineCount(1);
		j.setDebitLineAccountName(0, "Office Supplies");
		j.setDebitLineAmount(0, 100);
		j.setDebitLineBillableStatus(0, "Billable");
		j.setCreditLineCount(1);
		j.setCreditLineAccountName(0, "Checking");
		j.setCreditLineAmount(0, 100);
		j.setQBXMLVersion("2.0");
		// getQBAddRequestAggregate returns the request text for the current version; at 2.0 the
		// debit line is present but BillableStatus is left out.
		String xml = j.getQBAddRequestAggregate();
		assertTrue(xml.contains("<JournalDebitLine>"), xml);
		assertFalse(xml.contains("BillableStatus"), xml);
		j.setQBXMLVersion("3.0");
		assertTrue(j.getQBAddRequestAggregate().contains("<BillableStatus>Billable</BillableStatus>"));
	}
}
