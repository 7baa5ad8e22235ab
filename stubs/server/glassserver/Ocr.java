// Server replacement (stand-in for the glass-cutter app's server, which can't be had): the OCR behind
// scan/upload. It hands the image to Debian's tesseract (TSV output) and answers in the Baidu-style
// shape HandWriteOpActivity.initHW reads: {log_id, words_result_num, words_result:[{words, location:
// {left, top, width, height}}]}, one entry per recognised text line.
package glassserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class Ocr {
    static final String TESSERACT = System.getProperty("glassserver.tesseract", "/usr/bin/tesseract");

    static JSONObject recognize(byte[] image) throws IOException, InterruptedException {
        Path file = Files.createTempFile("glassserver-scan", ".img");
        try {
            Files.write(file, image);
            Process p = new ProcessBuilder(TESSERACT, file.toString(), "stdout", "--psm", "6", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String tsv = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                p.destroy();
                throw new IOException("tesseract failed");
            }
            return toWordsResult(tsv);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** Groups the TSV's word rows (level 5) by block/paragraph/line; the line box is the union of its words. */
    static JSONObject toWordsResult(String tsv) {
        Map<String, StringBuilder> text = new LinkedHashMap<>();
        Map<String, int[]> box = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] f = row.split("\t", -1);
            if (f.length < 12 || !"5".equals(f[0]) || f[11].isBlank()) continue;
            String key = f[2] + "/" + f[3] + "/" + f[4];
            int l = Integer.parseInt(f[6]), t = Integer.parseInt(f[7]);
            int r = l + Integer.parseInt(f[8]), b = t + Integer.parseInt(f[9]);
            StringBuilder sb = text.computeIfAbsent(key, k -> new StringBuilder());
            if (sb.length() > 0) sb.append(' ');
            sb.append(f[11].trim());
            int[] bx = box.get(key);
            if (bx == null) box.put(key, new int[]{l, t, r, b});
            else { bx[0] = Math.min(bx[0], l); bx[1] = Math.min(bx[1], t); bx[2] = Math.max(bx[2], r); bx[3] = Math.max(bx[3], b); }
        }
        JSONArray words = new JSONArray();
        for (String key : text.keySet()) {
            int[] bx = box.get(key);
            JSONObject loc = new JSONObject(true);
            loc.put("left", bx[0]);
            loc.put("top", bx[1]);
            loc.put("width", bx[2] - bx[0]);
            loc.put("height", bx[3] - bx[1]);
            JSONObject w = new JSONObject(true);
            w.put("words", text.get(key).toString());
            w.put("location", loc);
            words.add(w);
        }
        JSONObject out = new JSONObject(true);
        out.put("log_id", System.currentTimeMillis());
        out.put("words_result_num", words.size());
        out.put("words_result", words);
        return out;
    }
}
