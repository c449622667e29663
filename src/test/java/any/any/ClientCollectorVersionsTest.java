/*
 * Tests a collector that reports the client's collector instances as a table. The tests fill the
 * static `Client.instances` map and run the collector. They expect a title row first, then one row
 * per non-null entry with every value as a String and a null name shown as "". A null map gives
 * the title row plus a one-cell message row. The column names from `getTableStructure` must match
 * the title row.
 */
package any.any;

import com.ibm.jac.Collector;
import com.ibm.scm.common.Client;
import com.ibm.scm.common.ClientCollectorInstance;

import java.util.Arrays;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class ClientCollectorVersionsTest {

    /**
     * Expected first row of every result, compared with the column names as well.
     */
    private static final String[] TITLES =
        {"COLLECTOR", "CL_COL_INST_ID", "INSTANCE_NAME", "ACTIVE", "RELEASE"};

    private Collector collector = new ClientCollectorVersions();

    @Before
    public void emptyClient() {
        // `instances` is static and so outlives each test, and `reportsAnOlderClient` sets it to
        // null, so each test starts from a fresh empty map.
        Client.instances = new TreeMap();
    }

    /**
     * Registers an instance under a key equal to its own instance id.
     */
    private void hold(int id, String className, String name, boolean active, int release) {
        Client.instances.put(Integer.valueOf(id), new ClientCollectorInstance(className,
            Integer.valueOf(id), name, active, Integer.valueOf(release)));
    }

    @Test
    public void collectsOneRowPerInstance() {
        hold(1, "a.A", "first", true, 3);
        hold(2, "b.B", null, true, 1);
        hold(3, "c.C", "off", false, 2);
        // A null entry adds no row: four rows are the title plus three instances.
        Client.instances.put(Integer.valueOf(4), null);
        Vector rows = collector.execute().getDataVector();
        assertEquals(4, rows.size());
        assertArrayEquals(TITLES, (String[])rows.elementAt(0));
        // Rows follow the TreeMap's ascending Integer keys 1, 2, 3.
        assertArrayEquals(new String[] {"a.A", "1", "first", "true", "3"}, (String[])rows.elementAt(1));
        assertArrayEquals(new String[] {"b.B", "2", "", "true", "1"}, (String[])rows.elementAt(2));
        assertArrayEquals(new String[] {"c.C", "3", "off", "false", "2"}, (String[])rows.elementAt(3));

        // An empty map still yields the title row alone.
        Client.instances.clear();
        rows = collector.execute().getDataVector();
        assertEquals(1, rows.size());
        assertArrayEquals(TITLES, (String[])rows.elementAt(0));
    }

    @Test
    public void describesTheColumnsOfItsTitleRow() {
        Vector structure = collector.getTableStructure();
        String[] names = new String[structure.size()];
        for(int i=0; i<names.length; i++) {
            // The first cell of each column descriptor is the column's name.
            names[i] = ((String[])structure.elementAt(i))[0];
        }
        assertEquals(Arrays.asList((String[])collector.execute().getDataVector().elementAt(0)),
                     Arrays.asList(names));
    }

    @Test
    public void reportsAnOlderClient() {
        // A null map stands for a client too old to keep instances.
        Client.instances = null;
        Vector rows = collector.execute().getDataVector();
        assertEquals(2, rows.size());
        assertArrayEquals(TITLES, (String[])rows.elementAt(0));
        assertEquals("Requires 5.1.0.1 client or higher.", ((String[])rows.elementAt(1))[0]);
    }
}
