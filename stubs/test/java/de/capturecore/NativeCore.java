// Stand-in for the capture SDK's native core (libsmartcapture and the libraries it loads, which
// no registry serves): the state that the Robolectric shadows in this package share. It keeps the
// manager's paths, the licence answer, the signed-in user, the documents and pages (under the SDK
// path), the scanned image and the crop points, and finds a sheet in a picture with OpenCV.
package de.capturecore;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class NativeCore {

    /** No key makes this true: setLicenseValvono answers false. Only test code sets it (TestLicence). */
    static volatile boolean licensed;

    static String rootPath;
    static String language;
    static String appVersion;
    static String temporaryPath;
    static boolean initialized;
    static boolean foreground;
    static volatile boolean userLoggedIn;
    static String userName;
    static boolean automaticCapture = Boolean.parseBoolean(setting("scanIsAutomaticCaptureEnabled"));

    static final Map<Integer, Document> documents = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    static int currentDocumentId;
    static int currentPageId;
    static int lastId;

    /** The picture the live scan took, as the image edit and crop screens see it (BGR). */
    static Mat scannedImage;

    private static Properties settings;
    private static boolean openCvLoaded;

    private NativeCore() {
    }

    static final class Document {
        final int id;
        final long created;
        final List<Integer> pages = new ArrayList<>();
        boolean saved;
        int status;

        Document(int id, long created) {
            this.id = id;
            this.created = created;
        }
    }

    static void reset() {
        licensed = false;
        rootPath = null;
        language = null;
        appVersion = null;
        temporaryPath = null;
        initialized = false;
        foreground = false;
        userLoggedIn = false;
        userName = null;
        automaticCapture = Boolean.parseBoolean(setting("scanIsAutomaticCaptureEnabled"));
        documents.clear();
        currentDocumentId = 0;
        currentPageId = 0;
        lastId = 0;
        scannedImage = null;
        ShadowDSCropImageProviderImpl.reset();
    }

    /** Loads OpenCV's natives for this machine once per class loader. */
    static synchronized void loadOpenCv() {
        if (!openCvLoaded) {
            nu.pattern.OpenCV.loadLocally();
            openCvLoaded = true;
        }
    }

    static synchronized String setting(String name) {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = NativeCore.class.getResourceAsStream("/capture-core.properties")) {
                settings.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("capture-core.properties is missing", e);
            }
        }
        return settings.getProperty(name, "");
    }

    static int color(String name) {
        String value = setting(name);
        return value.isEmpty() ? 0 : (int) Long.parseLong(value.substring(1), 16);
    }

    static boolean flag(String name) {
        return Boolean.parseBoolean(setting(name));
    }

    static String sdkPath() {
        return rootPath + "/valvono-sdk";
    }

    // ---------------------------------------------------------------- documents and pages

    static File documentsDir() {
        return new File(sdkPath(), "documents");
    }

    static File documentDir(int documentId) {
        return new File(documentsDir(), String.valueOf(documentId));
    }

    static File pageFile(int documentId, int pageId) {
        return new File(documentDir(documentId), pageId + ".png");
    }

    /** Reads the documents kept under the SDK path by an earlier run. */
    static void loadDocuments() {
        documents.clear();
        File[] dirs = documentsDir().listFiles();
        if (dirs == null) {
            return;
        }
        Arrays.sort(dirs);
        for (File dir : dirs) {
            File pagesFile = new File(dir, "pages");
            if (!pagesFile.isFile()) {
                continue;
            }
            Document document = new Document(Integer.parseInt(dir.getName()), dir.lastModified());
            document.saved = true;
            try {
                for (String line : Files.readAllLines(pagesFile.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.isEmpty()) {
                        document.pages.add(Integer.parseInt(line));
                        lastId = Math.max(lastId, Integer.parseInt(line));
                    }
                }
            } catch (IOException e) {
                continue;
            }
            lastId = Math.max(lastId, document.id);
            documents.put(document.id, document);
        }
    }

    static synchronized Document createDocument() {
        Document document = new Document(++lastId, System.currentTimeMillis());
        documents.put(document.id, document);
        return document;
    }

    static synchronized void writeDocument(Document document) {
        document.saved = true;
        File dir = documentDir(document.id);
        dir.mkdirs();
        StringBuilder lines = new StringBuilder();
        for (int pageId : document.pages) {
            lines.append(pageId).append('\n');
        }
        try {
            Files.write(new File(dir, "pages").toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write document " + document.id, e);
        }
    }

    static synchronized void deleteDocument(int documentId) {
        Document document = documents.remove(documentId);
        if (document != null) {
            File[] files = documentDir(documentId).listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            documentDir(documentId).delete();
        }
    }

    static synchronized Document documentOfPage(int pageId) {
        for (Document document : documents.values()) {
            if (document.pages.contains(pageId)) {
                return document;
            }
        }
        return null;
    }

    /** Keeps the image as a new page at the end of the document; returns the page id. */
    static synchronized int addPage(Document document, Mat image) {
        int pageId = ++lastId;
        documentDir(document.id).mkdirs();
        if (!Imgcodecs.imwrite(pageFile(document.id, pageId).getPath(), image)) {
            throw new IllegalStateException("cannot write page " + pageId);
        }
        document.pages.add(pageId);
        writeDocument(document);
        return pageId;
    }

    static synchronized void deletePage(int pageId) {
        Document document = documentOfPage(pageId);
        if (document != null) {
            document.pages.remove(Integer.valueOf(pageId));
            pageFile(document.id, pageId).delete();
            writeDocument(document);
        }
    }

    static synchronized void movePage(int pageId, int targetIndex) {
        Document document = documentOfPage(pageId);
        if (document != null) {
            document.pages.remove(Integer.valueOf(pageId));
            document.pages.add(Math.max(0, Math.min(targetIndex, document.pages.size())), pageId);
            writeDocument(document);
        }
    }

    /** The page's image as a 3-channel BGR Mat (empty when the page is gone). */
    static Mat pageImage(int pageId) {
        Document document = documentOfPage(pageId);
        return document == null ? new Mat() : Imgcodecs.imread(pageFile(document.id, pageId).getPath(), Imgcodecs.IMREAD_COLOR);
    }

    static Mat scaled(Mat image, double width, double height) {
        if (image.empty() || width <= 0 || height <= 0) {
            return image;
        }
        double factor = Math.min(width / image.cols(), height / image.rows());
        Mat result = new Mat();
        Imgproc.resize(image, result, new Size(Math.max(1, image.cols() * factor), Math.max(1, image.rows() * factor)), 0, 0, Imgproc.INTER_AREA);
        return result;
    }

    // ---------------------------------------------------------------- finding the sheet

    /**
     * The corners (top left, top right, bottom right, bottom left, in image pixels) of the largest
     * light quadrangle that covers at least a tenth of the BGR or BGRA image, or null.
     */
    static double[][] findSheet(Mat image) {
        Mat gray = new Mat();
        Imgproc.cvtColor(image, gray, image.channels() == 4 ? Imgproc.COLOR_BGRA2GRAY : Imgproc.COLOR_BGR2GRAY);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat mask = new Mat();
        Imgproc.threshold(gray, mask, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(mask, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        MatOfPoint largest = null;
        double largestArea = 0;
        for (MatOfPoint contour : contours) {
            double area = Imgproc.contourArea(contour);
            if (area > largestArea) {
                largestArea = area;
                largest = contour;
            }
        }
        if (largest == null || largestArea < image.total() / 10.0 || largestArea > image.total() * 0.98) {
            return null;
        }
        MatOfPoint2f curve = new MatOfPoint2f(largest.toArray());
        MatOfPoint2f polygon = new MatOfPoint2f();
        Imgproc.approxPolyDP(curve, polygon, 0.02 * Imgproc.arcLength(curve, true), true);
        org.opencv.core.Point[] corners = polygon.toArray();
        if (corners.length != 4) {
            return null;
        }
        return orderCorners(corners);
    }

    private static double[][] orderCorners(org.opencv.core.Point[] corners) {
        double[][] ordered = new double[4][];
        double minSum = Double.MAX_VALUE, maxSum = -Double.MAX_VALUE, minDiff = Double.MAX_VALUE, maxDiff = -Double.MAX_VALUE;
        for (org.opencv.core.Point p : corners) {
            double sum = p.x + p.y, diff = p.x - p.y;
            if (sum < minSum) { minSum = sum; ordered[0] = new double[]{p.x, p.y}; }
            if (sum > maxSum) { maxSum = sum; ordered[2] = new double[]{p.x, p.y}; }
            if (diff > maxDiff) { maxDiff = diff; ordered[1] = new double[]{p.x, p.y}; }
            if (diff < minDiff) { minDiff = diff; ordered[3] = new double[]{p.x, p.y}; }
        }
        return ordered;
    }

    /** The image inside the corners (ordered as findSheet gives them), straightened. */
    static Mat cropTo(Mat image, double[][] corners) {
        double width = Math.max(distance(corners[0], corners[1]), distance(corners[3], corners[2]));
        double height = Math.max(distance(corners[0], corners[3]), distance(corners[1], corners[2]));
        int w = (int) Math.round(width), h = (int) Math.round(height);
        if (w < 2 || h < 2) {
            return image.clone();
        }
        MatOfPoint2f from = new MatOfPoint2f(point(corners[0]), point(corners[1]), point(corners[2]), point(corners[3]));
        MatOfPoint2f to = new MatOfPoint2f(new org.opencv.core.Point(0, 0), new org.opencv.core.Point(w - 1, 0),
                new org.opencv.core.Point(w - 1, h - 1), new org.opencv.core.Point(0, h - 1));
        Mat result = new Mat();
        Imgproc.warpPerspective(image, result, Imgproc.getPerspectiveTransform(from, to), new Size(w, h));
        return result;
    }

    /** The image turned clockwise by a multiple of 90 degrees. */
    static Mat rotate(Mat image, int angle) {
        int turns = ((angle / 90) % 4 + 4) % 4;
        if (turns == 0) {
            return image;
        }
        Mat result = new Mat();
        Core.rotate(image, result, turns == 1 ? Core.ROTATE_90_CLOCKWISE : turns == 2 ? Core.ROTATE_180 : Core.ROTATE_90_COUNTERCLOCKWISE);
        return result;
    }

    /** Mean brightness of the image, 0 to 255. */
    static double brightness(Mat image) {
        Mat gray = new Mat();
        Imgproc.cvtColor(image, gray, image.channels() == 4 ? Imgproc.COLOR_BGRA2GRAY : Imgproc.COLOR_BGR2GRAY);
        return Core.mean(gray).val[0];
    }

    static Mat bgr(Mat image) {
        if (image.channels() == 3 && image.type() == CvType.CV_8UC3) {
            return image;
        }
        Mat result = new Mat();
        Imgproc.cvtColor(image, result, image.channels() == 4 ? Imgproc.COLOR_BGRA2BGR : Imgproc.COLOR_GRAY2BGR);
        return result;
    }

    private static double distance(double[] a, double[] b) {
        return Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    private static org.opencv.core.Point point(double[] p) {
        return new org.opencv.core.Point(p[0], p[1]);
    }
}
