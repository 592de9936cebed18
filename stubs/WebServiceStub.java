/*
 * Stand-in for the Pics App's web services, which can't be had here. Not part of the app.
 *
 * Run as its own process (Java 11+ source launcher, Gson on the class path):
 *   java -cp gson.jar stubs/WebServiceStub.java stubs/seed.json target/stub-tls.p12
 * It listens on 127.0.0.1 (port 0 = any free one; a third argument picks one), prints "PORT <n>", and
 * serves as the app's HTTP proxy: plain requests come with absolute URIs, https ones as CONNECT,
 * answered with TLS from the keystore (made with keytool when missing). It dispatches on the URL's
 * file name and its Service parameter and ignores the host. Members, packages, orders, works, wallet
 * entries, withdrawals, mails and wallet requests live in memory, seeded from the data file; every
 * answer is computed from that state and the request.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Accepts each proxy connection on its own thread and answers one request per connection: it reads
 * the request line, the headers and a body of content-length bytes, and merges the query and form
 * pairs into one map. All reads and changes of the in-memory lists run inside a block synchronized
 * on the instance. A member's balance is never stored; it is summed from wallet entries, where
 * credits add and debits subtract. Buying, transfers and withdrawals append entries, and income is
 * recomputed from orders and approved works on every call. An unknown file name gets 404 unless it
 * names a work's picture, which comes back as a one-color PNG.
 */
public class WebServiceStub {
    static final String STORE_PASSWORD = "changeit";
    /** The hosts of the https URLs the app calls; the certificate names them. */
    static final String TLS_HOSTS = "www.sample-host.example,www.demo-server.example,www.photo-tasks.example,www.imageportal.example";

    static class Company { List<String> bitcoinAddresses; double withdrawChargePercent, incomeChargePercent, referralPercent; }
    static class Pkg { String id, name; double price, ratePerPic; int pics; }
    static class Member { String memberId, loginId, password, name, email, mobile, address, city, state, introducer, joinDate, achiever; }
    static class Entry { String id, member, date, detail, type; double gross, charge, amount; }
    static class Order { String id, member, packageId, date; }
    static class Work { String id, member, packageId, picture, title, date, state; byte[] upload; }
    static class Mail { String from, to, date, subject, details; }
    static class Withdrawal { String id, member, wallet, date, refNo, status; double gross, charge, payable; }
    static class WalletRequest { String member, date, btc, transactionId, status; }

    static class Data {
        Company company;
        List<Pkg> packages;
        List<Member> members;
        List<Entry> wallet;
        List<Order> orders;
        List<Work> works;
        List<Mail> mails;
        List<Withdrawal> withdrawals;
        List<WalletRequest> walletRequests;
    }

    final Data d;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    WebServiceStub(Data data) {
        this.d = data;
    }

    public static void main(String[] args) throws Exception {
        Data data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8), Data.class);
        WebServiceStub stub = new WebServiceStub(data);
        SSLContext tls = tls(new File(args[1]));
        ServerSocket server = new ServerSocket(args.length > 2 ? Integer.parseInt(args[2]) : 0, 50, InetAddress.getLoopbackAddress());
        System.out.println("PORT " + server.getLocalPort());
        System.out.flush();
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> stub.serve(socket, tls)).start();
        }
    }

    static SSLContext tls(File store) throws Exception {
        if (!store.exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "stub",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stub", "-ext", "SAN=dns:" + TLS_HOSTS.replace(",", ",dns:"),
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", STORE_PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ---- HTTP: one request per connection ----

    void serve(Socket socket, SSLContext tls) {
        try (Socket s = socket) {
            String[] request = readLine(s.getInputStream()).split(" ");
            if (request[0].equals("CONNECT")) {
                readHeaders(s.getInputStream());
                s.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                s.getOutputStream().flush();
                String[] hostPort = request[1].split(":");
                try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, hostPort[0], Integer.parseInt(hostPort[1]), false)) {
                    ssl.setUseClientMode(false);
                    handle(readLine(ssl.getInputStream()).split(" "), ssl.getInputStream(), ssl.getOutputStream());
                }
            } else {
                handle(request, s.getInputStream(), s.getOutputStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void handle(String[] request, InputStream in, OutputStream out) throws IOException {
        Map<String, String> headers = readHeaders(in);
        URI uri = URI.create(request[1]);
        Map<String, String> params = new HashMap<>();
        parse(uri.getRawQuery(), params);
        int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
        parse(new String(in.readNBytes(length), StandardCharsets.UTF_8), params);
        String path = uri.getRawPath();
        String file = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            Object answer = answer(file, params);
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "image/png";
            } else if (answer != null) {
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else {
                body = null;
            }
        }
        String head = body == null ? "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n"
                : "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\n";
        out.write((head + "Connection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        if (body != null) out.write(body);
        out.flush();
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    /** Form and query pairs; the empty pairs of "&&" are skipped. */
    static void parse(String pairs, Map<String, String> into) throws IOException {
        if (pairs == null) return;
        for (String pair : pairs.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- the services ----

    Object answer(String file, Map<String, String> p) throws IOException {
        String service = p.getOrDefault("Service", "");
        Member m = member(p.get("member_id"));
        switch (file) {
            case "Associate_Panel_WebService.php":
                return associatePanel(service, p, m);
            case "work.php":
                return works(m, p.get("type"));
            case "home.php":
                return service.equals("Order-Details") ? orderDetails(m) : workDetails(m);
            case "packages.php":
                List<Object> rows = new ArrayList<>();
                for (Pkg k : d.packages) rows.add(row("PACKAGE_ID", k.id, "NAME", k.name, "PRICE", money(k.price), "NO_OF_PICS", "" + k.pics));
                return answer("200", "Success", rows);
            case "assignment_income.php":
                double earning = 0;
                for (Income i : assignmentIncome(m)) earning += i.gross - i.charge;
                return answer("200", "Success", one(row("TOTAL_CREDIT", money(earning))));
            case "view_profile.php":
                return m == null ? refuse("Unknown member") : answer("200", "Success", one(row("LOGIN_ID", m.loginId, "NAME", m.name,
                        "EMAIL", m.email, "MOBILE_NO", m.mobile, "ADDRESS", m.address, "CITY", m.city, "STATE", m.state)));
            case "edit_profile.php":
                return editProfile(m, p);
            case "upload_work.php":
                return uploadWork(m, p);
            default:
                for (Work w : d.works) if (w.picture.equals(file)) return picture(w.picture);
                return null;
        }
    }

    Object associatePanel(String service, Map<String, String> p, Member m) {
        switch (service) {
            case "Login":
                for (Member x : d.members) {
                    if (x.loginId.equalsIgnoreCase(p.getOrDefault("username", "")) && x.password.equals(p.get("password"))) {
                        return answer("200", "Login successful", one(row("MEMBER_ID", x.memberId, "LOGIN_ID", x.loginId)));
                    }
                }
                return answer("401", "Invalid username or password", new ArrayList<>());
            case "ChangePassword":
                if (m == null || !m.password.equals(p.get("current_password"))) return refuse("Current password is wrong");
                m.password = p.get("new_password");
                return answer("200", "Password changed", new ArrayList<>());
            case "Elite-Associate":
                return answer("200", "Success", m == null ? new ArrayList<>() : one(row("MEMBER_NAME", m.name, "ACHIEVER", m.achiever)));
            case "Total Team":
                return totalTeam(p.get("login_id"));
            case "My-Referrals": {
                List<Object> rows = new ArrayList<>();
                for (Member x : d.members) if (m != null && m.loginId.equals(x.introducer)) rows.add(memberRow(rows.size() + 1, x));
                return answer("200", "Success", rows);
            }
            case "Wallet-Balance": {
                double credit = 0, debit = 0;
                for (Entry e : entries(m)) {
                    if (e.type.equals("Credit")) credit += e.amount;
                    else debit += e.amount;
                }
                return answer("200", "Success", one(row("TOTAL_CREDIT", money(credit), "TOTAL_DEBIT", money(debit), "TOTAL_BALANCE", money(credit - debit))));
            }
            case "E-Wallet": {
                List<Object> rows = new ArrayList<>();
                double balance = 0;
                for (Entry e : entries(m)) {
                    balance += e.type.equals("Credit") ? e.amount : -e.amount;
                    rows.add(row("SR.NO", "" + (rows.size() + 1), "WALLET_ID", e.id, "DATE", e.date, "DETAIL", e.detail, "TYPE", e.type,
                            "GROSS", money(e.gross), "ADMIN_CHARGE", money(e.charge), "AMOUNT", money(e.amount), "BALANCE", money(balance)));
                }
                return answer("200", "Success", rows);
            }
            case "Transfer-Wallet":
                return transfer(m, member(p.get("to_login_id")), amount(p.get("amount")));
            case "Withdraw":
                return withdraw(m, amount(p.get("amount")));
            case "Withdraw-Report": {
                List<Object> rows = new ArrayList<>();
                for (Withdrawal w : d.withdrawals) {
                    if (m != null && w.member.equals(m.memberId)) {
                        rows.add(row("SR.NO", "" + (rows.size() + 1), "WALLET_ID", w.wallet, "DATE", w.date, "GROSS_AMOUNT", money(w.gross),
                                "SERVICE_CHARGE", money(w.charge), "PAYABLE AMOUNT", money(w.payable), "REF_NO", w.refNo, "STATUS", w.status));
                    }
                }
                return answer("200", "Success", rows);
            }
            case "Buy Packages":
                return buy(m, p.get("package_id"));
            case "My-Package": {
                List<Object> rows = new ArrayList<>();
                for (Order o : d.orders) {
                    if (m != null && o.member.equals(m.memberId)) {
                        Pkg k = pkg(o.packageId);
                        rows.add(row("SR.NO", "" + (rows.size() + 1), "DATE", o.date, "PACKAGE_NAME", k.name, "AMOUNT", money(k.price), "NO_OF_PICS", "" + k.pics));
                    }
                }
                return answer("200", "Success", rows);
            }
            case "Referral-income":
                return incomeRows(referralIncome(m));
            case "Assignment-Income":
                return incomeRows(assignmentIncome(m));
            case "Inbox":
            case "OutBox": {
                List<Object> rows = new ArrayList<>();
                boolean inbox = service.equals("Inbox");
                for (Mail mail : d.mails) {
                    if (m != null && (inbox ? mail.to.equals(m.memberId) : mail.from.equals(m.loginId))) {
                        rows.add(row("SR.NO", "" + (rows.size() + 1), "MAIL_DATE", mail.date, "MAIL_FROM", mail.from, "SUBJECT", mail.subject, "DETAILS", mail.details));
                    }
                }
                return answer("200", "Success", rows);
            }
            case "Compose": {
                if (m == null || blank(p.get("subject")) || blank(p.get("details"))) return refuse("Subject and message are needed");
                Mail mail = new Mail();
                mail.from = m.loginId;
                mail.to = "Admin";
                mail.date = today();
                mail.subject = p.get("subject");
                mail.details = p.get("details");
                d.mails.add(mail);
                return answer("200", "Message sent", new ArrayList<>());
            }
            case "Bitcoin Address": {
                List<Object> rows = new ArrayList<>();
                for (String address : d.company.bitcoinAddresses) rows.add(row("BITCOIN_ADDRESS", address));
                return answer("200", "Success", rows);
            }
            case "Wallet Request": {
                if (m == null || amount(p.get("btc")) <= 0 || blank(p.get("transaction_id"))) return refuse("Enter the amount and the transaction id");
                WalletRequest r = new WalletRequest();
                r.member = m.memberId;
                r.date = today();
                r.btc = p.get("btc");
                r.transactionId = p.get("transaction_id");
                r.status = "Pending";
                d.walletRequests.add(r);
                return answer("200", "Request sent", new ArrayList<>());
            }
            case "List Request": {
                List<Object> rows = new ArrayList<>();
                for (WalletRequest r : d.walletRequests) {
                    if (m != null && r.member.equals(m.memberId)) {
                        rows.add(row("SR.NO", "" + (rows.size() + 1), "DATE", r.date, "BTC", r.btc, "TRANSACTION_ID", r.transactionId, "STATUS", r.status));
                    }
                }
                return answer("200", "Success", rows);
            }
            default:
                return refuse("Unknown service " + service);
        }
    }

    Object totalTeam(String loginId) {
        Map<String, Object> generations = new LinkedHashMap<>();
        List<String> previous = new ArrayList<>();
        previous.add(loginId);
        for (int g = 1; g <= 5; g++) {
            List<Object> rows = new ArrayList<>();
            List<String> current = new ArrayList<>();
            for (Member x : d.members) {
                if (previous.contains(x.introducer)) {
                    rows.add(memberRow(rows.size() + 1, x));
                    current.add(x.loginId);
                }
            }
            generations.put("GENERATION " + g, rows);
            previous = current;
        }
        return answer("200", "Success", one(generations));
    }

    Map<String, Object> memberRow(int srNo, Member x) {
        return row("SR.NO", "" + srNo, "JOIN_DATE", x.joinDate, "ID", x.loginId, "NAME", x.name, "MOBILE_NO", x.mobile,
                "STATE", x.state, "CITY", x.city, "INTRODUCER", x.introducer);
    }

    /** A work list; an empty one is a single row without SR_NO, as the work screens expect. */
    Object works(Member m, String state) {
        List<Object> rows = new ArrayList<>();
        for (Work w : d.works) {
            if (m != null && w.member.equals(m.memberId) && w.state.equalsIgnoreCase(state)) {
                rows.add(row("SR_NO", "" + (rows.size() + 1), "WORK_ID", w.id, "NEWID", w.picture, "TITLE", w.title, "DATE", w.date));
            }
        }
        if (rows.isEmpty()) rows.add(row("TITLE", "No record found"));
        return answer("200", "Success", rows);
    }

    Object orderDetails(Member m) {
        int count = 0;
        double amount = 0;
        for (Order o : d.orders) {
            if (m != null && o.member.equals(m.memberId)) {
                count++;
                amount += pkg(o.packageId).price;
            }
        }
        return answer("200", "Success", one(row("TOTAL_ORDER", "" + count, "TOTAL_AMOUNT", money(amount))));
    }

    Object workDetails(Member m) {
        int total = 0, approved = 0, pending = 0;
        for (Work w : d.works) {
            if (m != null && w.member.equals(m.memberId)) {
                total++;
                if (w.state.equals("Approved")) approved++;
                if (w.state.equals("Pending")) pending++;
            }
        }
        return answer("200", "Success", one(row("TOTAL_WORK", "" + total, "APPROVED", "" + approved, "PENDING", "" + pending)));
    }

    Object buy(Member m, String packageId) {
        Pkg k = pkg(packageId);
        if (m == null || k == null) return refuse("Unknown package");
        if (balance(m) < k.price) return refuse("Insufficient wallet balance");
        book(m, "Package " + k.name, "Debit", k.price, 0, k.price);
        Order o = new Order();
        o.id = "" + (d.orders.size() + 1);
        o.member = m.memberId;
        o.packageId = k.id;
        o.date = today();
        d.orders.add(o);
        for (int i = 1; i <= k.pics; i++) {
            Work w = new Work();
            w.id = "" + (d.works.size() + 1);
            w.member = m.memberId;
            w.packageId = k.id;
            w.picture = String.format(Locale.US, "PIC%04d.png", d.works.size() + 1);
            w.title = k.name + " picture " + i;
            w.date = o.date;
            w.state = "Pending";
            d.works.add(w);
        }
        return answer("200", "Package bought", new ArrayList<>());
    }

    Object transfer(Member from, Member to, double amount) {
        if (from == null || to == null || to == from) return refuse("Enter another member's login id");
        if (amount <= 0) return refuse("Enter a valid amount");
        if (balance(from) < amount) return refuse("Insufficient wallet balance");
        book(from, "Transfer to " + to.loginId, "Debit", amount, 0, amount);
        book(to, "Transfer from " + from.loginId, "Credit", amount, 0, amount);
        return answer("200", "Amount transferred", new ArrayList<>());
    }

    Object withdraw(Member m, double gross) {
        if (m == null || gross <= 0) return refuse("Enter a valid amount");
        if (balance(m) < gross) return refuse("Insufficient wallet balance");
        double charge = gross * d.company.withdrawChargePercent / 100;
        Withdrawal w = new Withdrawal();
        w.id = "" + (d.withdrawals.size() + 1);
        w.member = m.memberId;
        w.wallet = book(m, "Withdrawal", "Debit", gross, charge, gross).id;
        w.date = today();
        w.refNo = String.format(Locale.US, "WD%04d", d.withdrawals.size() + 1);
        w.status = "Pending";
        w.gross = gross;
        w.charge = charge;
        w.payable = gross - charge;
        d.withdrawals.add(w);
        return answer("200", "Withdrawal booked: payable $" + money(w.payable), new ArrayList<>());
    }

    Object editProfile(Member m, Map<String, String> p) {
        if (m == null) return refuse("Unknown member");
        for (String key : new String[]{"name", "email", "mobile", "address", "city", "state"}) {
            if (blank(p.get(key))) return refuse("The " + key + " is needed");
        }
        m.name = p.get("name");
        m.email = p.get("email");
        m.mobile = p.get("mobile");
        m.address = p.get("address");
        m.city = p.get("city");
        m.state = p.get("state");
        return answer("200", "Profile updated", new ArrayList<>());
    }

    Object uploadWork(Member m, Map<String, String> p) {
        for (Work w : d.works) {
            if (m != null && w.member.equals(m.memberId) && w.id.equals(p.get("work_id")) && w.state.equals("Pending")) {
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(p.getOrDefault("image", ""));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0) return refuse("Pick an image");
                w.upload = image;
                w.state = "Unverified";
                return answer("200", "Work uploaded", new ArrayList<>());
            }
        }
        return refuse("No pending work " + p.get("work_id"));
    }

    // ---- income, computed from orders and approved works ----

    static class Income { String wallet, date, detail; double gross, charge; }

    /** A share of every package that a direct referral bought. */
    List<Income> referralIncome(Member m) {
        List<Income> list = new ArrayList<>();
        for (Order o : d.orders) {
            Member buyer = member(o.member);
            if (m != null && m.loginId.equals(buyer.introducer)) {
                Pkg k = pkg(o.packageId);
                list.add(income("R" + o.id, o.date, "Referral income from " + buyer.loginId + " (" + k.name + ")", k.price * d.company.referralPercent / 100));
            }
        }
        return list;
    }

    /** The package's rate for every approved work. */
    List<Income> assignmentIncome(Member m) {
        List<Income> list = new ArrayList<>();
        for (Work w : d.works) {
            if (m != null && w.member.equals(m.memberId) && w.state.equals("Approved")) {
                list.add(income("A" + w.id, w.date, "Assignment income for " + w.title, pkg(w.packageId).ratePerPic));
            }
        }
        return list;
    }

    Income income(String wallet, String date, String detail, double gross) {
        Income i = new Income();
        i.wallet = wallet;
        i.date = date;
        i.detail = detail;
        i.gross = gross;
        i.charge = gross * d.company.incomeChargePercent / 100;
        return i;
    }

    Object incomeRows(List<Income> list) {
        List<Object> rows = new ArrayList<>();
        for (Income i : list) {
            rows.add(row("SR.NO", "" + (rows.size() + 1), "WALLET_ID", i.wallet, "DATE", i.date, "DETAIL", i.detail,
                    "GROSS", money(i.gross), "SERVICE_CHARGE", money(i.charge), "NET_AMOUNT", money(i.gross - i.charge)));
        }
        return answer("200", "Success", rows);
    }

    // ---- state helpers ----

    /** A member by member id or login id. */
    Member member(String id) {
        for (Member x : d.members) if (x.memberId.equals(id) || x.loginId.equalsIgnoreCase(String.valueOf(id))) return x;
        return null;
    }

    Pkg pkg(String id) {
        for (Pkg k : d.packages) if (k.id.equals(id)) return k;
        return null;
    }

    List<Entry> entries(Member m) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : d.wallet) if (m != null && e.member.equals(m.memberId)) list.add(e);
        return list;
    }

    double balance(Member m) {
        double balance = 0;
        for (Entry e : entries(m)) balance += e.type.equals("Credit") ? e.amount : -e.amount;
        return balance;
    }

    Entry book(Member m, String detail, String type, double gross, double charge, double amount) {
        Entry e = new Entry();
        e.id = "" + (d.wallet.size() + 1);
        e.member = m.memberId;
        e.date = today();
        e.detail = detail;
        e.type = type;
        e.gross = gross;
        e.charge = charge;
        e.amount = amount;
        d.wallet.add(e);
        return e;
    }

    static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 160; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- answers ----

    static Map<String, Object> answer(String code, String message, List<Object> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", row("StatusCode", code, "StatusMessage", message));
        answer.put("ResultAttrs", rows);
        return answer;
    }

    static Map<String, Object> refuse(String message) {
        return answer("400", message, new ArrayList<>());
    }

    static Map<String, Object> row(String... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put(keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    static List<Object> one(Object row) {
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String today() {
        return LocalDate.now().toString();
    }
}
