/*
 * One review: the reviewing User, its creation time, its text, the Package reviewed and its
 * attached images as Resource entries.
 */
package bean;

import java.util.List;

/**
 * One evaluation of a product.
 */
public class Evaluation {
    private User user;
    private Long create_time;
    private String content;
    /**
     * Named packages, but it holds one Package: the variant the review is about.
     */
    private Package packages;
    /**
     * May be null until set, so check it before iterating.
     */
    private List<Resource> resource;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Package getPackages() {
        return packages;
    }

    public void setPackages(Package packages) {
        this.packages = packages;
    }

    public List<Resource> getResource() {
        return resource;
    }

    public void setResource(List<Resource> resource) {
        this.resource = resource;
    }
}
