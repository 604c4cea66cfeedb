package thesaurus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

/**
 * Stand-in for the online thesaurus service (words.bighugelabs.com), which can't be reached here.
 * It answers from WordNet on 127.0.0.1 at the port given as its argument, as the HTTP proxy of the
 * program's JVM (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=port). For a request
 * GET http://words.bighugelabs.com/api/2/KEY/phrase/ it answers one line "pos|syn|word" for each
 * other word of the phrase's synsets and "pos|sim|word" for each similar-to adjective, or 404 when
 * WordNet has nothing for the phrase.
 */
public class Thesaurus {

    private final Dictionary dictionary;

    /**
     * Lists the thesaurus lines of a phrase
     * @param phrase the phrase looked up
     * @return the lines, none twice; empty when WordNet has nothing for it
     * @throws Exception
     */
    public Set<String> lookup(String phrase) throws Exception {
        Set<String> lines = new LinkedHashSet<String>();
        if (phrase.trim().isEmpty()) {
            return lines;
        }
        int words = phrase.trim().split(" +").length;
        for (IndexWord index : this.dictionary.lookupAllIndexWords(phrase).getIndexWordArray()) {
            // WordNet also answers for single words of a phrase; those are not the phrase's synsets.
            if (index.getLemma().split(" ").length != words) {
                continue;
            }
            String pos = index.getPOS().getLabel();
            for (Synset synset : index.getSenses()) {
                addWords(lines, pos + "|syn|", synset, index.getLemma());
                for (Pointer pointer : synset.getPointers(PointerType.SIMILAR_TO)) {
                    addWords(lines, pos + "|sim|", pointer.getTargetSynset(), index.getLemma());
                }
            }
        }
        return lines;
    }

    private void addWords(Set<String> lines, String prefix, Synset synset, String lemma) {
        for (Word word : synset.getWords()) {
            if (!word.getLemma().equalsIgnoreCase(lemma)) {
                lines.add(prefix + word.getLemma());
            }
        }
    }

    /**
     * Answers one request: the phrase is all between the key and the closing slash, percent-encoded
     * @param socket the client's connection
     * @throws Exception
     */
    public void answer(Socket socket) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String line = in.readLine();
        for (String header = line; header != null && !header.isEmpty(); header = in.readLine()) {
            // headers are read and left
        }
        String body = "";
        if (line != null && line.contains("/api/2/") && line.contains(" HTTP/")) {
            String url = line.substring(line.indexOf("/api/2/") + 7, line.lastIndexOf(" HTTP/"));
            String phrase = url.substring(url.indexOf('/') + 1);
            if (phrase.endsWith("/")) {
                phrase = phrase.substring(0, phrase.length() - 1);
            }
            for (String found : lookup(URLDecoder.decode(phrase, "UTF-8"))) {
                body += found + "\n";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = body.isEmpty() ? "HTTP/1.1 404 Not Found\r\n" : "HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\n";
        OutputStream out = socket.getOutputStream();
        out.write((head + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    public Thesaurus() throws Exception {
        this.dictionary = Dictionary.getDefaultResourceInstance();
    }

    /**
     * Serves requests one after another until the process is stopped
     * @param args the port
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {
        Thesaurus thesaurus = new Thesaurus();
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("thesaurus stand-in on port " + args[0]);
        while (true) {
            try (Socket socket = server.accept()) {
                thesaurus.answer(socket);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }
}
