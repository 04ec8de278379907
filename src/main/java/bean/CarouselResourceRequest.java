/*
 * Wraps a list of CarouselResource entries; the list reference is stored and returned as is,
 * without copying.
 */
package bean;

import java.util.List;

public class CarouselResourceRequest {
    private List<CarouselResource> carousel_resource;

    public List<CarouselResource> getCarousel_resource() {
        return carousel_resource;
    }

    public void setCarousel_resource(List<CarouselResource> carousel_resource) {
        this.carousel_resource = carousel_resource;
    }
}
