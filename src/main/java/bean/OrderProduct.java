/*
 * One line of an order: the Product ordered and its Package, that variant's image, the line total,
 * the count and three status flags. Plain ids tie the line to its package, product and order. Its
 * content, package_id, product_id and order_id fields match fields of the same name in
 * PostEvaluation, which makes it simple to copy them across when a review is built. The two image
 * lists start empty, while every other field starts null.
 */
package bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a product order. price is the line total in cents. content, images and
 * images_select are the evaluate screen's own state.
 */
public class OrderProduct {
    private Integer id;
    private Product product;
    private Package product_package;
    private Resource package_resource;
    /**
     * To get a unit price, divide by number. For example, price 3000 with number 2 gives 1500
     * cents per unit; number may be null, so check it first.
     */
    private Long price;
    private Integer number;
    /**
     * Boxed flags that may be null. Nothing here limits their values.
     */
    private Integer enable;
    private Integer has_return;
    private Integer status;
    /**
     * Plain ids kept beside the nested objects. They can be read even when product or
     * product_package is null.
     */
    private Integer package_id;
    private Integer product_id;
    private Integer order_id;
    private String content;
    /**
     * Starts as an empty list, so adding picks needs no null check. Calling setImages(null) would
     * undo that.
     */
    private List<ImageItem> images = new ArrayList<>();
    /**
     * Also starts empty, and it is a separate list object from images, so changing one list does
     * not change the other.
     */
    private List<ImageItem> images_select = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Package getProduct_package() {
        return product_package;
    }

    public void setProduct_package(Package product_package) {
        this.product_package = product_package;
    }

    public Resource getPackage_resource() {
        return package_resource;
    }

    public void setPackage_resource(Resource package_resource) {
        this.package_resource = package_resource;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public Integer getHas_return() {
        return has_return;
    }

    public void setHas_return(Integer has_return) {
        this.has_return = has_return;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPackage_id() {
        return package_id;
    }

    public void setPackage_id(Integer package_id) {
        this.package_id = package_id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference rather than copying its items. Later changes to that list
     * therefore show here.
     */
    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    public List<ImageItem> getImages_select() {
        return images_select;
    }

    public void setImages_select(List<ImageItem> images_select) {
        this.images_select = images_select;
    }
}
