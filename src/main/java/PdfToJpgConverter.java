/*
 * Loads a PDF once from a stream or file and keeps it with a renderer, then turns pages into
 * in-memory images at one DPI or splits it into one-page documents; closeDocument belongs last.
 */
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.multipdf.Splitter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfToJpgConverter {

    private PDDocument document = null;
    private PDFRenderer renderer = null;

    /**
     * Resolution for every render; PDFBox scales by DPI over 72, so 144 doubles each side.
     */
    private int DPI;

    public PdfToJpgConverter(InputStream is, int dpi) throws InvalidPasswordException, IOException {
        document = PDDocument.load(is);
        renderer = new PDFRenderer(document);
        DPI = dpi;
    }

    public PdfToJpgConverter(File file, int dpi) throws InvalidPasswordException, IOException {
        document = PDDocument.load(file);
        renderer = new PDFRenderer(document);
        DPI = dpi;
    }

    public List<PDDocument> splitPdfToPages() throws InvalidPasswordException, IOException {
        Splitter splitter = new Splitter();
        // Default Splitter settings give one new document per page.
        List<PDDocument> pages = splitter.split(document);

        return pages;
    }

    /**
     * pageNumber is zero-based, from 0 to page count minus one.
     */
    public BufferedImage convertPdfPageToImage(int pageNumber) throws IOException {
        BufferedImage image = renderer.renderImageWithDPI(pageNumber, DPI);
        return image;
    }

    public List<BufferedImage> convertPdfToJpgs() throws InvalidPasswordException, IOException {
        List<BufferedImage> images = new ArrayList<BufferedImage>();
        int numberOfPages = document.getNumberOfPages();
        // Renders pages in order, so list index i holds page i; an empty document yields an empty
        // list.
        for (int i = 0; i < numberOfPages; i++) {
            BufferedImage image = convertPdfPageToImage(i);
            images.add(image);
        }

        return images;
    }

    public void closeDocument() throws IOException {
        document.close();
    }

    /**
     * Returns the held document itself, so closing it affects this converter.
     */
    public PDDocument getDocument() {
        return document;
    }

    public PDFRenderer getRenderer() {
        return renderer;
    }
}
