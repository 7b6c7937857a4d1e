/*
 * Runs a small request/response server on an Android local socket that answers XML requests using
 * the app's SQLite databases. The constructor binds the socket and starts a listener thread built
 * from ServerListener; requests arrive through the static handleRequest bridge into
 * processRequest. processRequest parses the request, reads a numeric command from the first child
 * of the root, and passes it to executeCommand. executeCommand picks one helper that opens a
 * database, runs the SQL, and serialises a DOM document to a string. All element names, log text
 * and fixed replies come from the shared strings table, which the static initialiser fills before
 * any instance exists.
 */
package com.welsalio.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.LocalServerSocket;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Listens on a local socket for XML requests and answers them with XML
 * built from the application's SQLite databases.
 */
public class SqlScoutServer {

    /**
     * Used to list database names and to resolve database file paths; it is set once in the
     * constructor.
     */
    private final Context context;
    /**
     * Stays null if binding fails in the constructor, because the listener thread is started
     * either way; it is reached from outside only through getServerSocket and setServerSocket.
     */
    private LocalServerSocket serverSocket;

    /**
     * The socket name is strings[12] with the caller's suffix appended, so two servers created
     * with the same suffix would ask for the same local socket name.
     */
    private SqlScoutServer(@NonNull final Context context,
                           @NonNull final String socket) {
        this.context = context;
        final String socketName = strings[12] + socket;
        try {
            serverSocket = new LocalServerSocket(socketName);
            // The info message is logged only when the tag in strings[16] is loggable at INFO,
            // while the log call itself uses a different tag, strings[13].
            if (Log.isLoggable(strings[16], Log.INFO)) {
                Log.i(strings[13], String.format(strings[15], socketName));
            }
        } catch (IOException e) {
            Log.e(strings[14], String.format(strings[17], socket), e);
        }
        // Runs after the try/catch, so the listener thread starts even when the socket could not
        // be created.
        startServerThread();
    }

    /**
     * The constructed server is not kept; it stays alive through the listener thread that its
     * constructor starts.
     */
    public static void create(@NonNull final Context context,
                              @NonNull final String socket) {
        // FlowState.mode is read before the server is constructed, and the value written back is
        // that earlier value plus one. Any change made to mode during construction is therefore
        // overwritten; for example, if mode was 3 on entry and flowFlag is 1, mode becomes 4.
        int mode = FlowState.mode;
        //noinspection ResultOfObjectAllocationIgnored
        new SqlScoutServer(context, socket);
        // A non-zero flag advances the shared flow state
        if (flowFlag != 0) {
            mode++;
            FlowState.mode = mode;
        }
    }

    /**
     * Any Throwable from creating or starting the thread is logged at info level and swallowed, so
     * create() still returns normally.
     */
    private void startServerThread() {

        try {
            final Thread listener = new Thread(new ServerListener(this, null));
            listener.start();
        } catch (Throwable t) {
            Log.i(strings[11], strings[10], t);
        }
    }

    /**
     * Process an XML request and return an XML response.
     *
     * @param xmlRequest The XML request string
     * @return The XML response string
     */
    @NonNull
    private String processRequest(@NonNull final String xmlRequest) {
        // The reader is closed in the finally block on every path, including early returns and
        // parse failures.
        final StringReader reader = new StringReader(xmlRequest);
        try {
            final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            final Document doc = builder.parse(new InputSource(reader));
            final Element rootElement = doc.getDocumentElement();

            // Requests are positional: the root must have the name in strings[5], and its child at
            // index 0 must have the name in strings[6]. The parser keeps whitespace text nodes, so
            // indentation between elements moves every later index and the request falls through
            // to the fallback reply.
            if (strings[5].equals(rootElement.getNodeName())) {
                final Node firstChild = rootElement.getChildNodes().item(0);
                if (strings[6].equals(firstChild.getNodeName())) {
                    // The command's text must parse as an int; text such as "x" throws
                    // NumberFormatException, which the catch below turns into an error reply.
                    final int requestType = Integer.parseInt(firstChild.getTextContent());
                    return executeCommand(requestType, rootElement);
                }
            }
        } catch (final Throwable e) {
            try {
                // If building the error reply also fails (for example when the exception has no
                // message), the fixed reply in strings[7] is returned instead.
                return buildErrorResponse(e.getMessage());
            } catch (final Throwable inner) {
                return strings[7];
            }
        } finally {
            closeQuietly(reader);
        }

        // Reached when the root name or the first child name does not match.
        return getFallbackResponse();
    }

    /**
     * Execute a command based on request type.
     *
     * @param requestType The request type constant
     * @param rootElement The root XML element
     * @return XML response string
     * @throws TransformerException         If transformation fails
     * @throws ParserConfigurationException If parser configuration fails
     */
    @NonNull
    private String executeCommand(final int requestType, @NonNull final Element rootElement)
            throws TransformerException, ParserConfigurationException {
        // Child positions used by the commands: 1 holds the database name, 2 holds the command
        // text, and 3 holds the optional parameter list for commands 5 and 6.
        NodeList children = rootElement.getChildNodes();
        String database = getFirstTextArgument(children);

        if (database != null) {
            // Switch on command type and execute
            switch (requestType) {
                // Command 1 only checks that a database exists. It gives the OK reply when a name
                // in context.databaseList() matches exactly; otherwise it breaks out to the
                // fallback reply.
                case 1:
                    for (String name : context.databaseList()) {
                        if (name.equals(database)) {
                            return buildOkResponse();
                        }
                    }
                    break;

                case 2:
                    return listTables(database);

                // Despite the helper's name, the text at position 2 is used as a table name and is
                // passed on to appendSchema.
                case 3: {
                    String table = extractCommandText(children, strings[0]);
                    if (table != null) {
                        return executeQuery(database, table);
                    }
                    break;
                }

                // An empty string is treated like a missing statement and ends in the fallback
                // reply.
                case 4: {
                    String sql = extractCommandText(children, strings[1]);
                    if (sql != null && !sql.isEmpty()) {
                        return queryRows(database, sql);
                    }
                    break;
                }

                case 5: {
                    String sql = extractCommandText(children, strings[3]);
                    if (sql != null && !sql.isEmpty()) {
                        // Parameters are optional. With exactly three children, for example
                        // [command, database, sql], index 3 does not exist, and the statement is
                        // compiled with nothing bound.
                        Node insertParams = children.getLength() >= 4 ? children.item(3) : null;
                        return executeInsert2(database, sql, insertParams);
                    }
                    break;
                }

                case 6: {
                    String sql = extractCommandText(children, strings[2]);
                    if (sql != null && !sql.isEmpty()) {
                        Node updateParams = children.getLength() >= 4 ? children.item(3) : null;
                        return executeUpdate(database, sql, updateParams);
                    }
                    break;
                }

                default:
                    break;
            }
            // Reached when a database argument is present but the command is unknown or its text
            // check failed. Command 7 also ends here when a database is supplied.
            return getFallbackResponse();
        }

        // Listing the databases is the only command that takes no database argument
        if (requestType == 7) {
            // Command 7 is handled only when getFirstTextArgument returned null, that is, when
            // position 1 is missing, has another name, or holds no CDATA.
            return listDatabases();
        }
        return getFallbackResponse();
    }

    /**
     * Get the first text argument (the database name).
     *
     * @param children The command children nodes
     * @return The first argument value, or null if invalid
     */
    @Nullable
    private String getFirstTextArgument(@NonNull final NodeList children) {
        // Returns null for a missing node, a wrong element name, or a value sent as plain text
        // instead of CDATA.
        Node firstArg = children.item(1);
        if (firstArg != null && strings[9].equals(firstArg.getNodeName())) {
            return getCdataText(firstArg);
        }
        return null;
    }

    /**
     * Create a new SQLiteStatement with optional bindings.
     *
     * @param db      The database
     * @param sql     SQL statement
     * @param bindings Optional bindings node
     * @return The prepared statement
     */
    private SQLiteStatement prepareStatement(@NonNull final SQLiteDatabase db, @NonNull final String sql, @Nullable Node bindings) {
        // Compilation fails on invalid SQL, and the exception reaches processRequest's error
        // reply.
        SQLiteStatement statement = db.compileStatement(sql);
        if (bindings != null) {
            // Parameters are bound in document order before the statement runs.
            bindParameters(statement, bindings);
        }
        return statement;
    }

    /**
     * Bind each parameter by its declared type; statement indexes start at 1.
     */
    private void bindParameters(@NonNull SQLiteStatement statement, @NonNull Node bindings) {
        // Each parameter node must have its value at child 0 and its type code at child 1; the
        // code is compared against the Cursor.FIELD_TYPE_* constants.
        NodeList params = bindings.getChildNodes();
        int length = params.getLength();

        for (int i = 0; i < length; i++) {
            NodeList paramChildren = params.item(i).getChildNodes();
            String value = getCdataText(paramChildren.item(0));
            // A missing or non-CDATA value becomes an empty string. That is harmless for string
            // and blob parameters, but for the integer and float types Long.parseLong("") or
            // Double.parseDouble("") throws.
            if (value == null) {
                value = "";
            }
            int type = Integer.parseInt(paramChildren.item(1).getTextContent());

            switch (type) {
                case Cursor.FIELD_TYPE_NULL:
                    // SQLite bind indexes start at 1, so the parameter at list position 0 binds to
                    // the first placeholder.
                    statement.bindNull(i + 1);
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    // For example, a parameter with value "42" and type Cursor.FIELD_TYPE_INTEGER
                    // (1) calls bindLong(1, 42) when it is the first in the list.
                    statement.bindLong(i + 1, Long.parseLong(value));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    statement.bindDouble(i + 1, Double.parseDouble(value));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    // Blob values travel as text and are turned into bytes with the same charset
                    // that queryRows uses to turn blobs back into text.
                    statement.bindBlob(i + 1, value.getBytes(getCharset()));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                // Type codes not listed here are bound as strings rather than rejected.
                default:
                    statement.bindString(i + 1, value);
                    break;
            }
        }
    }

    /**
     * Read the CDATA text of the third child node when it carries the expected name.
     *
     * @param children    The command children nodes
     * @param commandName The expected node name
     * @return The CDATA text, or null if the name differs or there is no CDATA
     */
    @Nullable
    private String extractCommandText(@NonNull final NodeList children, @NonNull final String commandName) {
        // item(2) is null when the request has fewer than three children; getNodeName then throws,
        // and the caller's catch turns that into an error reply.
        Node commandArg = children.item(2);
        if (commandName.equals(commandArg.getNodeName())) {
            return getCdataText(commandArg);
        }
        return null;
    }

    /**
     * Return the column details of a table as XML.
     */
    @NonNull
    private String executeQuery(@NonNull final String databaseName, @NonNull final String sql)
            throws ParserConfigurationException, TransformerException {
        final Element rootElement = createDocument();
        final Document document = rootElement.getOwnerDocument();

        // The whole reply body is built by appendSchema, which opens and closes its own database
        // connection.
        appendSchema(databaseName, sql, rootElement);

        return toXmlString(document);
    }

    /**
     * Run a query and return its column names and typed row values as XML.
     */
    @NonNull
    private String queryRows(@NonNull final String databaseName, @NonNull final String sql)
            throws ParserConfigurationException, TransformerException {
        final Element rootElement = createDocument();
        final Document doc = rootElement.getOwnerDocument();
        // Reply shape: a result element holding a columns list (one CDATA name per column)
        // followed by a rows list; each row holds one cell per column, and each cell holds a value
        // and a type.
        final Element resultEl = doc.createElement(strings[20]);
        rootElement.appendChild(resultEl);
        final Element columnsEl = doc.createElement(strings[23]);
        resultEl.appendChild(columnsEl);

        // Each call opens its own read-write connection and closes it in the outer finally, even
        // when the query fails.
        final SQLiteDatabase db = openDatabase(databaseName);
        try {
            // The SQL is run as given, with no bind arguments, so any placeholders in it stay
            // unbound.
            final Cursor cursor = db.rawQuery(sql, null);
            final String[] columnNames = cursor.getColumnNames();
            final int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                final Element columnEl = doc.createElement(strings[22]);
                columnsEl.appendChild(columnEl);
                columnEl.appendChild(doc.createCDATASection(columnNames[i]));
            }
            final Element rowsEl = doc.createElement(strings[24]);
            resultEl.appendChild(rowsEl);

            try {
                while (cursor.moveToNext()) {
                    final Element rowEl = doc.createElement(strings[25]);
                    rowsEl.appendChild(rowEl);
                    for (int i = 0; i < columnCount; i++) {
                        final Element cellEl = doc.createElement(strings[19]);
                        rowEl.appendChild(cellEl);
                        final Element valueEl = doc.createElement(strings[26]);
                        cellEl.appendChild(valueEl);
                        // The type is read for each cell on its own, so one column can report
                        // different types on different rows.
                        final int type = cursor.getType(i);
                        String value;
                        // NULL becomes an empty value, and the type element shows it apart from an
                        // empty string. For example, an integer 7 produces value "7" with type
                        // "1", and NULL produces "" with type "0".
                        if (type == Cursor.FIELD_TYPE_NULL) {
                            value = "";
                        } else if (type == Cursor.FIELD_TYPE_BLOB) {
                            // Blob bytes are decoded with getCharset(), so bytes that are not
                            // valid in that charset are replaced during decoding.
                            value = new String(cursor.getBlob(i), getCharset());
                        } else {
                            value = cursor.getString(i);
                        }
                        // getString can return null, and createCDATASection is given a non-null
                        // string in every case.
                        if (value == null) {
                            value = "";
                        }
                        valueEl.appendChild(doc.createCDATASection(value));
                        final Element typeEl = doc.createElement(strings[21]);
                        cellEl.appendChild(typeEl);
                        typeEl.appendChild(doc.createTextNode(String.valueOf(type)));
                    }
                }
            } finally {
                // The cursor is closed before the database connection, because the inner finally
                // runs before the outer one.
                cursor.close();
            }
        } finally {
            db.close();
        }

        return toXmlString(doc);
    }

    /**
     * Execute an INSERT statement and return the row ID.
     */
    @NonNull
    private String executeInsert2(@NonNull final String databaseName, @NonNull final String sql, @Nullable Node params)
            throws ParserConfigurationException, TransformerException {
        final Element rootElement = createDocument();
        final Document document = rootElement.getOwnerDocument();

        final SQLiteDatabase database = openDatabase(databaseName);
        try {
            final SQLiteStatement stmt = prepareStatement(database, sql, params);
            // executeInsert returns the new row ID, or -1 if no row was inserted; that number goes
            // into the reply unchanged.
            long rowId = stmt.executeInsert();
            appendRowId(rootElement, rowId);
        } finally {
            database.close();
        }

        return toXmlString(document);
    }

    /**
     * Execute an UPDATE statement and return affected row count.
     */
    @NonNull
    private String executeUpdate(@NonNull final String databaseName, @NonNull final String sql, @Nullable Node params)
            throws ParserConfigurationException, TransformerException {
        final Element rootElement = createDocument();
        final Document document = rootElement.getOwnerDocument();

        final SQLiteDatabase database = openDatabase(databaseName);
        try {
            SQLiteStatement stmt = prepareStatement(database, sql, params);
            // The count of changed rows is written under the same element that insert uses for the
            // row ID, so readers of the reply can tell the two apart only by the command they
            // sent.
            int count = stmt.executeUpdateDelete();
            appendRowId(rootElement, count);
        } finally {
            database.close();
        }

        return toXmlString(document);
    }

    /**
     * Convert XML document to string.
     */
    @NonNull
    private String toXmlString(@NonNull final Document document) throws TransformerException {
        // A default Transformer performs an identity copy of the DOM, and its output properties
        // are left at their defaults.
        final TransformerFactory factory = TransformerFactory.newInstance();
        final Transformer transformer = factory.newTransformer();
        final StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(writer));
        return writer.toString();
    }

    /**
     * Get text content from CDATA node.
     */
    @Nullable
    private String getCdataText(@NonNull final Node node) {
        // Only the first child is checked. A node holding plain text, or whitespace before the
        // CDATA, gives null. For example, <x><![CDATA[abc]]></x> gives "abc", while <x>abc</x>
        // gives null.
        Node first = node.getFirstChild();
        if (first instanceof CDATASection) {
            return ((CDATASection) first).getTextContent();
        }
        return null;
    }

    /**
     * Return the first column of the listing query's rows as XML.
     */
    @NonNull
    private String listTables(@NonNull final String databaseName)
            throws ParserConfigurationException, TransformerException {
        final Element rootElement = createDocument();
        final Document doc = rootElement.getOwnerDocument();
        final Element tablesElement = doc.createElement(strings[27]);
        rootElement.appendChild(tablesElement);

        final SQLiteDatabase db = openDatabase(databaseName);
        try {
            // The query text is strings[28] with a single bound argument, strings[30]; the first
            // column of each row becomes one CDATA entry.
            final Cursor cursor = db.rawQuery(strings[28],
                    new String[]{strings[30]});
            try {
                while (cursor.moveToNext()) {
                    final String schemaVal = cursor.getString(0);
                    final Element schemaEl = doc.createElement(strings[29]);
                    tablesElement.appendChild(schemaEl);
                    schemaEl.appendChild(doc.createCDATASection(schemaVal));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }

        return toXmlString(doc);
    }

    /**
     * Append schema information for a table to the root element.
     */
    private void appendSchema(@NonNull final String databaseName,
                              @NonNull final String tableName,
                              @NonNull final Element rootElement) {
        final Document doc = rootElement.getOwnerDocument();
        final Element tableSchemaEl = doc.createElement(strings[39]);
        rootElement.appendChild(tableSchemaEl);

        final SQLiteDatabase db = openDatabase(databaseName);
        try {
            // The table name is joined directly onto the fixed SQL prefix, and the empty string
            // added after it changes nothing.
            final Cursor cursor = db.rawQuery(strings[38] + tableName + "", null);
            try {
                // Each result row becomes one column entry. Columns 1, 2, 3 and 5 of the row are
                // copied in that order, and column 4 is not read.
                while (cursor.moveToNext()) {
                    final Element col = doc.createElement(strings[37]);
                    tableSchemaEl.appendChild(col);

                    final Element name = doc.createElement(strings[36]);
                    col.appendChild(name);
                    name.appendChild(doc.createCDATASection(cursor.getString(1)));

                    final Element type = doc.createElement(strings[35]);
                    col.appendChild(type);
                    type.appendChild(doc.createCDATASection(cursor.getString(2)));

                    final Element notNull = doc.createElement(strings[33]);
                    col.appendChild(notNull);
                    notNull.appendChild(doc.createTextNode(cursor.getString(3)));

                    final Element primaryKey = doc.createElement(strings[34]);
                    col.appendChild(primaryKey);
                    primaryKey.appendChild(doc.createTextNode(cursor.getString(5)));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
    }

    /**
     * Shared by insert and update to write a single number into one element under the root.
     */
    private void appendRowId(Element rootElement, long rowId) {
        Document doc = rootElement.getOwnerDocument();
        Element idEl = doc.createElement(strings[8]);
        rootElement.appendChild(idEl);
        idEl.appendChild(doc.createTextNode(String.valueOf(rowId)));
    }

    /**
     * Build an error response XML.
     *
     * @param userMessage The error message
     * @return XML error response string
     * @throws TransformerException         If transformation fails
     * @throws ParserConfigurationException If parser configuration fails
     */
    @NonNull
    private String buildErrorResponse(@NonNull final String userMessage)
            throws ParserConfigurationException, TransformerException {
        // Builds its own document instead of calling createDocument, so error replies have their
        // own root name, strings[32], rather than strings[4].
        final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        final Document doc = builder.newDocument();
        final Element rootElement = doc.createElement(strings[32]);
        doc.appendChild(rootElement);

        final Element msgEl = doc.createElement(strings[31]);
        rootElement.appendChild(msgEl);
        // A null message passed in here can fail, and processRequest falls back to strings[7] when
        // it does.
        msgEl.appendChild(doc.createCDATASection(userMessage));

        return toXmlString(doc);
    }

    /**
     * Create a new XML document with root element.
     */
    @NonNull
    private static Element createDocument()
            throws ParserConfigurationException {
        // A new DocumentBuilder is made on every call; each reply starts from its own empty
        // document with the strings[4] root.
        final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        final Document doc = builder.newDocument();
        final Element rootElement = doc.createElement(strings[4]);
        doc.appendChild(rootElement);
        return rootElement;
    }

    /**
     * Close streams quietly, ignoring any IOExceptions.
     */
    private static void closeQuietly(@NonNull Closeable... closeables) {
        // Null entries are skipped, and only IOException is swallowed; any other exception from
        // close() is passed to the caller.
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * List all databases available in the application's database directory.
     *
     * @return XML response string containing database names
     * @throws ParserConfigurationException If parser configuration fails
     * @throws TransformerException         If transformation fails
     */
    @NonNull
    private String listDatabases()
            throws ParserConfigurationException, TransformerException {
        final Element rootElement = createDocument();
        final Document doc = rootElement.getOwnerDocument();

        final Element dbsEl = doc.createElement(strings[42]);
        rootElement.appendChild(dbsEl);

        // Lists whatever names context.databaseList() returns, in that order; an empty list gives
        // an empty databases element.
        for (String db : context.databaseList()) {
            final Element dbEl = doc.createElement(strings[43]);
            dbsEl.appendChild(dbEl);
            dbEl.appendChild(doc.createCDATASection(db));
        }

        return toXmlString(doc);
    }

    /**
     * Build the XML response confirming that the requested database exists.
     *
     * @return XML response string
     */
    @NonNull
    private String buildOkResponse() throws ParserConfigurationException, TransformerException {
        final Element rootElement = createDocument();
        final Document doc = rootElement.getOwnerDocument();
        // The OK reply is an empty marker element under the root; its presence alone confirms the
        // database exists.
        final Element okEl = doc.createElement(strings[40]);
        rootElement.appendChild(okEl);
        return toXmlString(doc);
    }

    /**
     * Get fallback response for invalid requests.
     */
    @NonNull
    private String getFallbackResponse() {
        // A fixed reply that is not built at run time; it is used for malformed requests, unknown
        // commands and missing arguments.
        return strings[41];
    }

    /**
     * Open a database in read-write mode.
     */
    @NonNull
    private SQLiteDatabase openDatabase(@NonNull final String databaseName) {
        // OPEN_READWRITE without the create flag means a name that does not exist makes
        // openDatabase throw instead of creating a new file.
        return SQLiteDatabase.openDatabase(context.getDatabasePath(databaseName).getAbsolutePath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Get the charset for encoding/decoding.
     */
    @NonNull
    private Charset getCharset() {
        // Looked up on every call; an unsupported charset name throws.
        return Charset.forName(strings[18]);
    }

    /**
     * Package-level static bridges that give other classes in this package access to the private
     * socket field, the request handler and the stream closer.
     */
    static LocalServerSocket getServerSocket(SqlScoutServer server) {
        return server.serverSocket;
    }

    static LocalServerSocket setServerSocket(SqlScoutServer server, LocalServerSocket serverSocket) {
        // Returns the value just assigned, so callers can store and use the new socket in one
        // expression.
        return server.serverSocket = serverSocket;
    }

    static String handleRequest(SqlScoutServer server, String xmlRequest) {
        return server.processRequest(xmlRequest);
    }

    static void closeStreams(Closeable[] closeables) {
        closeQuietly(closeables);
    }

    /**
     * Read by create(); any non-zero value makes create() increase FlowState.mode.
     */
    public static int flowFlag;

    /**
     * Holds 44 entries, read by index throughout the class; it is assigned only at the end of the
     * static initialiser, after every slot has been filled.
     */
    private static final String[] strings;

    static {
        // Slots are filled in order 0, 1, ..., 43. keyIndex starts at -1, so the default branch
        // stores slot 0 first; each case then stores the current slot, sets up the next one and
        // continues the loop.
        String[] table = new String[44];
        String key = "";
        int keyIndex = -1;
        String[] strings1 = table;
        int stringIndex = 0;
        for (; true; ) {
            char[] data;
            data = key.toCharArray();
            // XOR each character with a five-step repeating mask; the first character is always processed
            int i = 0;
            do {
                int j = i;
                int k = data[i], l = j % 5;
                k ^= (l != 0 ? (l != 1 ? (l != 2 ? (l != 3 ? (91) : 31) : 64) : 55) : 35);
                data[i] = (char) k;
                i++;
            } while (i < data.length);
            // Decoded text is interned, so equal entries share one String instance.
            key = new String(data).intern();
            switch (keyIndex) {
                case 0:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 2;
                    keyIndex = 1;
                    continue;
                case 1:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 3;
                    keyIndex = 2;
                    continue;
                case 2:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 4;
                    keyIndex = 3;
                    continue;
                case 3:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 5;
                    keyIndex = 4;
                    continue;
                case 4:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 6;
                    keyIndex = 5;
                    continue;
                case 5:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 7;
                    keyIndex = 6;
                    // Reassigning strings1 to table has no effect, since both already refer to the
                    // same array.
                    strings1 = table;
                    continue;
                case 6:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 8;
                    keyIndex = 7;
                    strings1 = table;
                    continue;
                case 7:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 9;
                    keyIndex = 8;
                    strings1 = table;
                    continue;
                case 8:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 10;
                    keyIndex = 9;
                    strings1 = table;
                    continue;
                case 9:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 11;
                    keyIndex = 10;
                    continue;
                case 10:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 12;
                    keyIndex = 11;
                    continue;
                case 11:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 13;
                    keyIndex = 12;
                    continue;
                case 12:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 14;
                    keyIndex = 13;
                    continue;
                case 13:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 15;
                    keyIndex = 14;
                    continue;
                case 14:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 16;
                    keyIndex = 15;
                    continue;
                case 15:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 17;
                    keyIndex = 16;
                    continue;
                case 16:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 18;
                    keyIndex = 17;
                    continue;
                case 17:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 19;
                    keyIndex = 18;
                    continue;
                case 18:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 20;
                    keyIndex = 19;
                    continue;
                case 19:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 21;
                    keyIndex = 20;
                    continue;
                case 20:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 22;
                    keyIndex = 21;
                    continue;
                case 21:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 23;
                    keyIndex = 22;
                    continue;
                case 22:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 24;
                    keyIndex = 23;
                    continue;
                case 23:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 25;
                    keyIndex = 24;
                    continue;
                case 24:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 26;
                    keyIndex = 25;
                    continue;
                case 25:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 27;
                    keyIndex = 26;
                    continue;
                case 26:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 28;
                    keyIndex = 27;
                    continue;
                case 27:
                    strings1[stringIndex] = key;
                    stringIndex = 29;
                    keyIndex = 28;
                    key = "";
                    continue;
                case 28:
                    strings1[stringIndex] = key;
                    stringIndex = 30;
                    keyIndex = 29;
                    key = "";
                    continue;
                case 29:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 31;
                    keyIndex = 30;
                    continue;
                case 30:
                    strings1[stringIndex] = key;
                    stringIndex = 32;
                    keyIndex = 31;
                    key = "";
                    continue;
                case 31:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 33;
                    keyIndex = 32;
                    continue;
                case 32:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 34;
                    keyIndex = 33;
                    continue;
                case 33:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 35;
                    keyIndex = 34;
                    continue;
                case 34:
                    strings1[stringIndex] = key;
                    stringIndex = 36;
                    keyIndex = 35;
                    key = "";
                    continue;
                case 35:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 37;
                    keyIndex = 36;
                    continue;
                case 36:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 38;
                    keyIndex = 37;
                    continue;
                case 37:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 39;
                    keyIndex = 38;
                    continue;
                case 38:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 40;
                    keyIndex = 39;
                    continue;
                case 39:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 41;
                    keyIndex = 40;
                    continue;
                case 40:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 42;
                    keyIndex = 41;
                    continue;
                case 41:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 43;
                    keyIndex = 42;
                    continue;
                case 42:
                    strings1[stringIndex] = key;
                    strings = strings1;
                    break;
                default:
                    strings1[stringIndex] = key;
                    key = "";
                    stringIndex = 1;
                    keyIndex = 0;
                    continue;
            }
            break;
        }
    }

}
