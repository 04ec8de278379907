/*
 * One article: id, title, author, creation time, body text and one cover Resource. Each is held as
 * given, with plain accessors.
 */
package bean;

/**
 * One news article.
 */
public class Infomation {
    private Integer id;
    private String title;
    private String author;
    /**
     * Boxed, so it may be null. Unboxing it to format a date would then throw.
     */
    private Long create_time;
    private String text;
    /**
     * A single Resource here, unlike the image lists that Product and Evaluation carry.
     */
    private Resource resource;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }
}
