package bean;

/**
 * A stored file (mostly an image). path echoes the local path an upload was sent from.
 */
public class Resource {
    private Integer id;
    private String resource_url;
    /**
     * Echoes the sent path, so answers to several uploads can each be matched to their local file.
     */
    private String path;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
