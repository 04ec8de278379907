package bean;

/**
 * The id of a newly created order.
 */
public class IdRequest {
    /**
     * Boxed; unboxing throws when the answer carries no id.
     */
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
