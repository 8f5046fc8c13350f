/*
 * Runs the command-line entry point on a generated two-page PDF and checks the folder of per-page
 * JPEGs it creates.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesNumberedJpegsIntoNewFolder() throws Exception {
        File pdf = tmp.newFile("in.pdf");
        Files.write(pdf.toPath(), PdfToJpgConverterTest.twoPagePdf());
        File out = new File(tmp.getRoot(), "out");

        // Arguments are the input PDF, an output folder not yet created, and the DPI.
        App.main(new String[] {pdf.getPath(), out.getPath(), "144"});

        String[] names = out.list();
        // File.list order is unspecified, so sorting lines names up with pages.
        Arrays.sort(names);
        assertEquals(Arrays.asList("001.jpg", "002.jpg"), Arrays.asList(names));
        // At 144 DPI one point is two pixels, so 612 x 792 becomes 1224 x 1584.
        int[][] sizes = {{1224, 1584}, {600, 400}};
        for (int i = 0; i < 2; i++) {
            File jpg = new File(out, names[i]);
            byte[] bytes = Files.readAllBytes(jpg.toPath());
            // The bytes 0xFF 0xD8 are the JPEG start-of-image marker.
            assertEquals(0xFFD8, ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
            PdfToJpgConverterTest.assertSize(sizes[i][0], sizes[i][1], ImageIO.read(jpg));
        }
    }
}
