/*
 * Plain data holder for one carousel entry: string and boxed Integer fields and a nested Resource.
 * Each field has a getter and setter with no checks or logic between them.
 */
package bean;

public class CarouselResource {
    private String no;
    /**
     * All numeric fields are boxed Integer, so an unset value is null rather than 0. Unboxing that
     * null into an int throws NullPointerException.
     */
    private Integer entity_id;
    private Integer resource_id;
    private Integer sort;
    private Integer carousel_id;
    private Integer del_status;
    /**
     * Kept as a raw string; nothing here checks its format.
     */
    private String goto_url;
    private Integer enable;
    private Integer id;
    /**
     * The getter returns this same Resource reference and the setter stores the given one, so
     * edits made through either are seen by both holders.
     */
    private Resource resource;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Integer getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(Integer entity_id) {
        this.entity_id = entity_id;
    }

    public Integer getResource_id() {
        return resource_id;
    }

    public void setResource_id(Integer resource_id) {
        this.resource_id = resource_id;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getCarousel_id() {
        return carousel_id;
    }

    public void setCarousel_id(Integer carousel_id) {
        this.carousel_id = carousel_id;
    }

    public Integer getDel_status() {
        return del_status;
    }

    public void setDel_status(Integer del_status) {
        this.del_status = del_status;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public String getGoto_url() {
        return goto_url;
    }

    public void setGoto_url(String goto_url) {
        this.goto_url = goto_url;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }
}
