/*
 * Tests Objsearch against records seeded once through a raw QBXML message. List searches go by
 * name and transaction searches by reference number. Filters cover active status, balance,
 * modified dates and paid state, and paging runs through MaxResults and getNextResults. Paging is
 * tried over the local connection and over the online-edition URLs. The bean is shared, and each
 * test starts from reset with version 5.0; P and R keep this run's seeded names and reference
 * numbers apart from other records.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ObjsearchTest {
	static final String P = Host.unique("Search");
	/**
	 * Taken modulo 100000000, so R has at most eight digits; the invoices use R+1, R+2 and R+3 as
	 * reference numbers.
	 */
	static final long R = System.nanoTime() % 100000000;
	static Objsearch s;

	/**
	 * Seeds the host in one message: customers A (opening balance 100.00), B and inactive C, invoices of
	 * 10.00 R+1, R+2 for A and R+3 for B, which B's payment pays; one record per walked type.
	 */
	@BeforeAll
	static void seed() throws Exception {
		// The whole seed is one message with onError set to stopOnError, and the assertion below
		// fails if the response contains Error.
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\" ?><?qbxml version=\"5.0\"?><QBXML><QBXMLMsgsRq onError=\"stopOnError\">");
		String line = "<InvoiceLineAdd><Amount>10.00</Amount></InvoiceLineAdd>";
		// Each pair holds a request type and the inner XML of its Add element, which the loop
		// wraps as TypeAddRq around TypeAdd.
		for (String[] r : new String[][] {{"Customer", "<Name>" + P + " A</Name><OpenBalance>100.00</OpenBalance>"}, {"Customer", "<Name>" + P + " B</Name>"},
				{"Customer", "<Name>" + P + " C</Name><IsActive>0</IsActive>"}, {"Vendor", "<Name>" + P + " V</Name>"},
				{"ItemService", "<Name>" + P + " I</Name>"}, {"Account", "<Name>" + P + " Acc</Name>"}, {"Bill", "<RefNumber>" + R + "B</RefNumber>"},
				{"SalesOrder", "<RefNumber>" + R + "S</RefNumber>"}, {"Invoice", "<CustomerRef><FullName>" + P + " A</FullName></CustomerRef><RefNumber>" + (R + 1) + "</RefNumber>" + line},
				{"Invoice", "<CustomerRef><FullName>" + P + " A</FullName></CustomerRef><RefNumber>" + (R + 2) + "</RefNumber>" + line},
				{"Invoice", "<CustomerRef><FullName>" + P + " B</FullName></CustomerRef><RefNumber>" + (R + 3) + "</RefNumber>" + line},
				{"ReceivePayment", "<CustomerRef><FullName>" + P + " B</FullName></CustomerRef><TotalAmount>10.00</TotalAmount><IsAutoApply>1</IsAutoApply>"}})
			b.append("<" + r[0] + "AddRq><" + r[0] + "Add>" + r[1] + "</" + r[0] + "Add></" + r[0] + "AddRq>");
		Qbobject q = new Qbobject();
		q.setQBConnectionString(Host.connection());
		assertFalse(q.sendRawXML(b + "</QBXMLMsgsRq></QBXML>").contains("Error"));
		s = new Objsearch();
	}

	@BeforeEach
	void reset() throws Exception {
		s.reset();
		s.setQBXMLVersion("5.0");
		s.setQBConnectionString(Host.connection());
	}

	@Test
	void searchEachType() throws Exception {
		Object[][] types = {{Objsearch.qtVendorSearch, "VendorRet"}, {Objsearch.qtItemSearch, "ItemServiceRet"},
			{Objsearch.qtAccountSearch, "AccountRet"}, {Objsearch.qtBillSearch, "BillRet"}, {Objsearch.qtSalesOrderSearch, "SalesOrderRet"}};
		for (Object[] t : types) {
			// Both the name and RefNumber prefixes are set for every type, and a count of 1
			// matches the single record seeded for that type.
			s.setQueryType((Integer) t[0]);
			s.setNameStartsWith(P);
			s.setRefNumberStartsWith(R + "");
			s.search();
			assertEquals(1, s.getResultCount(), (String) t[1]);
			assertTrue(s.getResultAggregate(0).startsWith("<" + t[1] + ">"), s.getResultAggregate(0));
		}
	}

	@Test
	void listFilters() throws Exception {
		s.setQueryType(Objsearch.qtCustomerSearch);
		s.setNameRangeStart(P + " A");
		s.setNameRangeEnd(P + " C");
		s.setModifiedDateStart(LocalDate.now().toString());
		s.setActiveStatus(Objsearch.asAll);
		s.search();
		// The name range A to C with all statuses finds the three seeded customers; inactive-only
		// then leaves C and active-only leaves A and B.
		assertEquals(3, s.getResultCount());
		s.setActiveStatus(Objsearch.asInactiveOnly);
		s.search();
		assertEquals(1, s.getResultCount());
		assertTrue(s.getResultAggregate(0).contains("<Name>" + P + " C</Name>"), s.getResultAggregate(0));
		s.setActiveStatus(Objsearch.asActiveOnly);
		s.search();
		assertEquals(2, s.getResultCount());
		// 10000 is 100.00, so only A, opened with a 100.00 balance, passes; B's invoice was paid
		// and C has no balance.
		s.setTotalBalanceMinimum(10000);
		s.search();
		assertEquals(1, s.getResultCount());
		assertTrue(s.getResultAggregate(0).contains("<Name>" + P + " A</Name>"), s.getResultAggregate(0));
		s.setTotalBalanceMinimum(0);
		// An end date long before the seeding excludes every record.
		s.setModifiedDateEnd("2000-01-01");
		s.search();
		assertEquals(0, s.getResultCount());
	}

	@Test
	void transactionFiltersAndIterator() throws Exception {
		s.setQueryType(Objsearch.qtInvoiceSearch);
		s.setEntityName(P + " A");
		// R + 1 + "" adds numerically before concatenating, so the bound is the number R+1 as
		// text.
		s.setRefNumberRangeStart(R + 1 + "");
		s.setRefNumberRangeEnd(R + 3 + "");
		s.setPaidStatus(Objsearch.psUnpaid);
		// With one result per page, A's two unpaid invoices come back one at a time, R+1 first and
		// then R+2 after getNextResults; a further call fails with 201.
		s.setMaxResults(1);
		s.search();
		assertEquals(1, s.getResultCount());
		assertTrue(s.getResultAggregate(0).contains("<RefNumber>" + (R + 1) + "</RefNumber>"), s.getResultAggregate(0));
		assertEquals(1, s.getRemainingResults());
		s.getNextResults();
		assertEquals(0, s.getRemainingResults());
		assertTrue(s.getResultAggregate(0).contains("<RefNumber>" + (R + 2) + "</RefNumber>"), s.getResultAggregate(0));
		assertEquals(201, assertThrows(DorvaVelException.class, s::getNextResults).getCode());

		s.setPaidStatus(Objsearch.psPaid);
		s.search();
		assertEquals(0, s.getResultCount());
		s.setEntityName(P + " B");
		s.search();
		assertEquals(1, s.getResultCount());                     // paid by B's payment
		s.setEntityName(P + " A");
		s.setPaidStatus(Objsearch.psUnpaid);
		// At version 4.0 the same search still returns one result but reports no remaining
		// results.
		s.setQBXMLVersion("4.0");
		s.search();
		assertEquals(1, s.getResultCount());
		assertEquals(0, s.getRemainingResults());
	}

	@Test
	void onlineEditionStatusAndIterator() throws Exception {
		String base = "http://127.0.0.1:" + Host.SERVER.httpPort();
		s.config("QBOEPostURL=" + base + "/qboe");
		s.config("QBOELoginURL=" + base + "/connauth");
		s.setQBConnectionString("ApplicationID='app1' QBOEConnectionTicket='conn1' QBOESessionTicket='sess1'");
		s.openQBConnection();
		s.setQueryType(Objsearch.qtInvoiceSearch);
		// An online search by a reference number that matches nothing fails with a message
		// containing "could not be found" instead of returning zero results.
		s.setRefNumber(P);
		DorvaVelException e = assertThrows(DorvaVelException.class, s::search);
		assertTrue(e.getMessage().contains("could not be found"), e.getMessage());
		s.setRefNumber("");
		s.setEntityName(P + " A");
		s.setMaxResults(1);
		s.search();
		assertEquals(1, s.getRemainingResults());
		s.getNextResults();
		assertTrue(s.getResultAggregate(0).contains("<RefNumber>" + (R + 2) + "</RefNumber>"), s.getResultAggregate(0));
		// A stale final session ticket makes the next search fail with a message that names it.
		s.setQBConnectionString("ApplicationID='app1' QBOEFinalSessionTicket='stale'");
		e = assertThrows(DorvaVelException.class, s::search);
		assertTrue(e.getMessage().contains("stale"), e.getMessage());
	}

	@Test
	void resetClearsSettings() throws Exception {
		s.setQueryType(Objsearch.qtCustomerSearch);
		s.setNameRangeStart(P);
		s.setMaxResults(5);
		// reset empties the name range and MaxResults, and a search right after it fails with 201.
		s.reset();
		assertEquals("", s.getNameRangeStart());
		assertEquals(0, s.getMaxResults());
		assertEquals(201, assertThrows(DorvaVelException.class, s::search).getCode());
	}
}
