/*
 * Wraps a single CarouselResourceRequest under the field carousel, with plain accessors.
 */
package bean;

/**
 * A carousel and its entries.
 */
public class CarouselRequest {
    private CarouselResourceRequest carousel;

    public CarouselResourceRequest getCarousel() {
        return carousel;
    }

    public void setCarousel(CarouselResourceRequest carousel) {
        this.carousel = carousel;
    }
}
