/*
 * Holds the data of one published version: major and minor number, description, release date,
 * author and download file, through plain setters and getters. It also keeps the
 * JahSingUpdateChecker passed to its package-private constructor. The major number is an int while
 * the minor number is a double, so a value such as 2.15 is kept as a single number.
 */
package otac.arawak.jahsing2;

class JahSingVersion {


    private int majorNumber;
    
    private double minorNumber;
    
    private String description;
    
    private String releaseDate;
    
    private String author;

    private String downloadFile;
    
    /**
     * Fixed at construction, so a version stays tied to the checker that created it.
     */
    private final JahSingUpdateChecker checker;
    
    JahSingVersion(JahSingUpdateChecker checker) {
        this.checker=checker;
    }

    public void setMajorNumber(int majorNumber) {
        this.majorNumber = majorNumber;
    }

    public int getMajorNumber() {
        return majorNumber;
    }

    public void setMinorNumber(double minorNumber) {
        this.minorNumber = minorNumber;
    }

    public double getMinorNumber() {
        return minorNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * One name:value pair per line in field order, leaving out the checker and with no newline
     * after downloadFile; unset strings print as null and unset numbers as 0 and 0.0.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("majorNumber:");
        sb.append(majorNumber);
        sb.append("\n");
        sb.append("minorNumber:");
        sb.append(minorNumber);
        sb.append("\n");
        sb.append("description:");
        sb.append(description);
        sb.append("\n");
        sb.append("releaseDate:");
        sb.append(releaseDate);
        sb.append("\n");
        sb.append("author:");
        sb.append(author);
        sb.append("\n");
        sb.append("downloadFile:");
        sb.append(downloadFile);
        return sb.toString();
    }

    public void setDownloadFile(String downloadFile) {
        this.downloadFile = downloadFile;
    }

    public String getDownloadFile() {
        return downloadFile;
    }
}
