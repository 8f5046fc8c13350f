/*
 * Renders each PDF page to a JPEG at the DPI given in args[2], writing into the args[1] directory,
 * which is created if missing.
 */
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class App {
    public static void main(String[] args) throws Exception {
        String sourceFile = args[0];
        String outputDir = args[1];
        Integer dpi = Integer.parseInt(args[2]);

        PdfToJpgConverter pdfConverter = new PdfToJpgConverter(new File(sourceFile), dpi);
        File out = new File(outputDir);
        if (!out.exists()) {
            out.mkdirs();
        }
        for (int pageIndex = 0; pageIndex < pdfConverter.getDocument().getNumberOfPages(); pageIndex++) {
            int resultIndex = pageIndex + 1;
            BufferedImage image = pdfConverter.convertPdfPageToImage(pageIndex);
            // Page index 0 is written as 001.jpg, because the 1-based page number is zero-padded
            // to three digits.
            ImageIO.write(image, "jpg", new File(outputDir + "/" + String.format("%03d.jpg", resultIndex)));
        }
        pdfConverter.closeDocument();
    }
}
