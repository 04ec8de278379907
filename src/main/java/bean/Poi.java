/*
 * A point on the map: id, name, coordinates held as strings, an image, a distance, a nested
 * PoiInfo with details, and a need_buy flag. The accessors store and return values unchanged.
 */
package bean;

/**
 * A point of interest. isSelect is the screen's own state (0/1).
 */
public class Poi {
    private Integer id;
    private String name;
    /**
     * Latitude and longitude are text. Parse them to numbers before any distance or map use;
     * Double.parseDouble throws if the text is not numeric.
     */
    private String latitude;
    private String longitude;
    private Resource resource;
    /**
     * Boxed Double that may be null. Its unit is not fixed here.
     */
    private Double distance;
    private PoiInfo poi_info;
    /**
     * Boxed flag that is null until set. Nothing here limits its values.
     */
    private Integer need_buy;
    /**
     * A freshly built Poi has this as null, not 0, so a list rebuilt from new data loses any
     * earlier selection.
     */
    private Integer isSelect;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public PoiInfo getPoi_info() {
        return poi_info;
    }

    public void setPoi_info(PoiInfo poi_info) {
        this.poi_info = poi_info;
    }

    public Integer getNeed_buy() {
        return need_buy;
    }

    public void setNeed_buy(Integer need_buy) {
        this.need_buy = need_buy;
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }
}
