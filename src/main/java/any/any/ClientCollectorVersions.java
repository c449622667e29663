/*
 * Reports every collector instance the client knows about as rows of a five-column table.
 * execute() builds a Message named after the table, adds a header row, then copies in the rows
 * from getCollectorInfo(), which reads the client's instance map. Failures become rows in the same
 * vector instead of thrown exceptions, so the caller still gets a Message.
 */
package any.any;

import com.ibm.jac.Collector;
import com.ibm.jac.Message;
import com.ibm.scm.common.Client;
import com.ibm.scm.common.ClientCollectorInstance;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class ClientCollectorVersions extends Collector {

    private static final String CL_VER_LOG = "cleint_col_ver.log";
    private static final int RELEASE = 2;

    public ClientCollectorVersions() {
    }

    public String getTableName() {
        return ("CLIENT_COL_VERSIONS");
    }

    /**
     * Each entry is a column name, a numeric string and an empty string, in the same order as the
     * header in execute() and the five fields of each row from getCollectorInfo().
     */
    public Vector getTableStructure() {
        Vector v = new Vector();
        v.addElement(new String[]{"COLLECTOR", "100", ""});
        v.addElement(new String[]{"CL_COL_INST_ID", "10", ""});
        v.addElement(new String[]{"INSTANCE_NAME", "100", ""});
        v.addElement(new String[]{"ACTIVE", "10", ""});
        v.addElement(new String[]{"RELEASE", "10", ""});
        return (v);
    }

    /**
     * The collector takes no parameters, so the vector stays empty.
     */
    public Vector getParameters() {
        Vector v = new Vector();
        return (v);
    }

    public int getReleaseNumber() {
        return (RELEASE);
    }

    public String getDescription() {
        return ("returns all instances and release numbers for all current " +
                " collectors from client.");
    }



    /**
     * Opens the file in append mode in the working directory and closes it on each call; write
     * failures go to Client.log and the stack trace and are not rethrown.
     */
    private void log(String line) {
        try {
            FileOutputStream fos = new FileOutputStream(CL_VER_LOG, true);
            PrintWriter out = new PrintWriter(fos);
            out.println(line);
            out.close();
        } catch(Exception e) {
            Client.log(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns one five-string row per non-null map value, in the map's iteration order, or a
     * single message row when the map cannot be read.
     */
    private Vector getCollectorInfo() {
        Vector v = new Vector();
        try {
            String collector = null;
            String instanceID = null;
            Map allInstances = null;
            // A NullPointerException from this call is taken to mean an older client, so one
            // explanatory row is returned and nothing else is read.
            try {
                allInstances = Client.getAllInstances();
            } catch(NullPointerException npe) {
                // older clients do not provide the instance map
                v.addElement(new String[] {"Requires 5.1.0.1 client or higher.", "", ""});
                return v;
            }
            // This only logs whether the map is empty; the loop below runs either way, and an
            // empty map yields no rows.
            if((allInstances == null) || (allInstances.isEmpty())) {
                Client.log("Collector Map Empty");
            } else {
                Client.log("Collector Map Not Empty");
            }
            Iterator it = allInstances.values().iterator();
            ClientCollectorInstance clientCollectorInstance = null;
            while(it.hasNext()) {
                clientCollectorInstance = (ClientCollectorInstance)it.next();
                String name = null;
                String active = null;
                String release = null;
                // Null map values are skipped and add no row.
                if(clientCollectorInstance != null) {
                    collector = clientCollectorInstance.getCollectorClassName();
                    instanceID = clientCollectorInstance.getInstanceID().toString();
                    name = clientCollectorInstance.getName();
                    active = clientCollectorInstance.isActive() ? "true" : "false";
                    release = clientCollectorInstance.getCollectorReleaseNumber().toString();
                    // Null fields become empty strings, so every row has five non-null cells;
                    // active is always "true" or "false".
                    v.addElement(new String[] {(collector  == null ? "" : collector),
                                               (instanceID == null ? "" : instanceID),
                                               (name       == null ? "" : name),
                                               (active     == null ? "" : active),
                                               (release    == null ? "" : release)});
                }
            }
        } catch(Exception e) {
            // An exception here ends the loop, but rows already added are kept and one row holding
            // the exception text follows them.
            e.printStackTrace();
            v.addElement(new String[]{e.toString(), "", ""});
        }
        return(v);
    }

    public Message execute() {
        Message m = new Message(getTableName());
        try {
            String[] titles = new String[] {"COLLECTOR",
                                    "CL_COL_INST_ID",
                                    "INSTANCE_NAME",
                                    "ACTIVE",
                                    "RELEASE"
            };
            // The header goes in first so the data rows follow it in the message.
            m.getDataVector().addElement(titles);
            Vector v = getCollectorInfo();
            int n = v.size();
            for(int i=0; i<n; i++) {
                m.getDataVector().addElement(v.elementAt(i));
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            // An Exception replaces the whole message with errorMessage(); other Throwables keep
            // the partial message and append a five-cell row holding the error text.
            return (errorMessage(e.toString()));
        } catch (java.lang.Throwable t) {
            t.printStackTrace();
            System.out.println(t);
            m.getDataVector().addElement(new String[] { t.toString(), "", "","","" });
        }
        return (m);
    }
}
