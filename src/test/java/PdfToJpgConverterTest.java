/*
 * Builds a two-page PDF in memory with PDFBox and checks that the converter renders one page or
 * all pages at its own DPI and splits the document into single-page documents in page order; the
 * builder and size assertion are also used by the application test.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;

public class PdfToJpgConverterTest {

    /** A two-page PDF: 612 x 792 points, then 300 x 200 points. */
    static byte[] twoPagePdf() throws IOException {
        // Page sizes are in points, 72 to the inch, so rendering at 72 DPI gives exactly these
        // pixel sizes.
        PDDocument document = new PDDocument();
        document.addPage(new PDPage(new PDRectangle(612, 792)));
        document.addPage(new PDPage(new PDRectangle(300, 200)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        document.save(out);
        document.close();
        return out.toByteArray();
    }

    static void assertSize(int width, int height, BufferedImage image) {
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
    }

    private PdfToJpgConverter converter(int dpi) throws IOException {
        return new PdfToJpgConverter(new ByteArrayInputStream(twoPagePdf()), dpi);
    }

    @Test
    public void rendersOnePageByZeroBasedIndexAtItsDpi() throws IOException {
        // Index 1 is the second page, 300 x 200 points, doubled at 144 DPI to 600 x 400.
        assertSize(600, 400, converter(144).convertPdfPageToImage(1));
    }

    @Test
    public void eachConverterKeepsItsOwnDpi() throws IOException {
        PdfToJpgConverter at72 = converter(72);
        PdfToJpgConverter at144 = converter(144);
        // Page one is 612 points wide: 612 pixels at 72 DPI and 1224 at 144, so the two converters
        // do not share a DPI.
        assertEquals(612, at72.convertPdfPageToImage(0).getWidth());
        assertEquals(1224, at144.convertPdfPageToImage(0).getWidth());
    }

    @Test
    public void convertsAllPagesInOrder() throws IOException {
        List<BufferedImage> images = converter(72).convertPdfToJpgs();
        assertEquals(2, images.size());
        assertSize(612, 792, images.get(0));
        assertSize(300, 200, images.get(1));
    }

    @Test
    public void splitsIntoOneDocumentPerPageInOrder() throws IOException {
        PdfToJpgConverter converter = converter(72);
        List<PDDocument> pages = converter.splitPdfToPages();
        assertEquals(2, pages.size());
        float[] widths = {612, 300};
        for (int i = 0; i < 2; i++) {
            assertEquals(1, pages.get(i).getNumberOfPages());
            // The media box width is in points and is compared with zero tolerance.
            assertEquals(widths[i], pages.get(i).getPage(0).getMediaBox().getWidth(), 0);
            // The test closes each split document itself, then the source document through
            // closeDocument.
            pages.get(i).close();
        }
        converter.closeDocument();
    }
}
