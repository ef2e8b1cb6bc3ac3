/*
 * Checks the report screens after signIn(3, ...) runs before each test. The outstanding screen
 * lists exactly one bill, with the amount shown in rupees to two decimals and the credit period in
 * days. The ledger screen filters its rows by a search query, and tapping a row opens that
 * ledger's vouchers. The voucher screen filters by number or type, its dashboard button opens the
 * dashboard, and back returns to the ledger list. Rows are compared one column at a time as lists
 * of displayed text.
 */
package com.example.orderapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReportTest extends AppHarness {

    /**
     * Runs before every test, so each test starts signed in with session id 2.
     */
    @Before
    public void user() {
        signIn(3, "Ravi Kumar", 2);
    }

    @Test
    public void outstandingListsOnlyTheUsersBills() throws Exception {
        oustanding bills = start(oustanding.class);
        // Exactly one row is expected in each column, so any extra bill fails the test.
        assertEquals(List.of("Lakshmi Stores"), column(bills, R.id.idTextLedgerName));
        assertEquals(List.of("2026-11-03"), column(bills, R.id.idTextDate));
        assertEquals(List.of("S-101"), column(bills, R.id.idRefNo));
        assertEquals(List.of("₹2200.00"), column(bills, R.id.textAmount));
        assertEquals(List.of("30 days"), column(bills, R.id.textStatus));
    }

    @Test
    public void ledgersAreSearchedAndATapOpensTheirVouchers() throws Exception {
        ledgerRep ledgers = start(ledgerRep.class);
        assertEquals(List.of("Lakshmi Stores", "Murugan Traders"), column(ledgers, R.id.idTextLedName));
        ((SearchView) ledgers.findViewById(R.id.searchView)).setQuery("murugan", false);
        assertEquals(List.of("Murugan Traders"), column(ledgers, R.id.idTextLedName));
        ((ViewGroup) ledgers.findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        ledgerRepDetails details = open(ledgers, ledgerRepDetails.class);
        assertEquals("Murugan Traders", text(details, R.id.partyNameId));
        assertEquals(List.of("S-101", "R-55"), column(details, R.id.idvchNo));
        assertEquals(List.of("Sales", "Receipt"), column(details, R.id.idTextVchType));
        assertEquals(List.of("2026-11-03", "2026-11-20"), column(details, R.id.idTextDate));
        // Debit and credit are read as pairs: the sales voucher S-101 has 5200.00 debit and 0.00
        // credit, and the receipt R-55 has 0.00 debit and 3000.00 credit.
        assertEquals(List.of("₹5200.00", "₹0.00"), column(details, R.id.textDebit));
        assertEquals(List.of("₹0.00", "₹3000.00"), column(details, R.id.textCredit));
    }

    @Test
    public void voucherSearchMatchesNumberOrTypeAndButtonsLeave() throws Exception {
        // Opens the voucher screen straight from an intent that carries the ledger id, user type
        // and ledger name as extras, without going through the ledger list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ledgerRepDetails.class)
                .putExtra("ledgerSqlID", "8").putExtra("usertype", "sales").putExtra("ledgerName", "Murugan Traders");
        ledgerRepDetails details = start(ledgerRepDetails.class, intent);
        // Reads the voucher column once before any query is set; the result is not used.
        column(details, R.id.idvchNo);
        SearchView search = details.findViewById(R.id.searchView);
        // 'r-5' matches only the number R-55 and 'sales' only the type of S-101, so the filter
        // searches both fields and ignores case.
        search.setQuery("r-5", false);
        assertEquals(List.of("R-55"), column(details, R.id.idvchNo));
        search.setQuery("sales", false);
        assertEquals(List.of("S-101"), column(details, R.id.idvchNo));

        // The dashboard button opens the dashboard, while back goes to the ledger list and not to
        // the dashboard.
        details.findViewById(R.id.idbtnDashboard).performClick();
        started(details, DashBoard.class);
        details.onBackPressed();
        started(details, ledgerRep.class);
    }
}
