/*
 * Holds one user's profile: phone, nickname and username, a Resource, sex, province, city and
 * area, birthday, the register type, and the wechat and sina_weibo strings. All fields are boxed
 * or references and stay null until set.
 */
package bean;

/**
 * A user. birthday is in seconds; sex 0 male, 1 female; register_type 0 phone, 1 WeChat, 2 Weibo.
 */
public class User {
    private Integer id;
    private String phone;
    private String nickname;
    private String username;
    /**
     * A single Resource rather than a list, unlike the other beans.
     */
    private Resource resource;
    /**
     * sex and register_type are boxed codes and may be null, which is neither listed value.
     * Compare with equals rather than unboxing, e.g. Integer.valueOf(1).equals(sex) for female.
     */
    private Integer sex;
    private String province;
    private String city;
    private String area;
    /**
     * Seconds, while DateUtil takes milliseconds. DateUtil.getTime(birthday * 1000L, "yyyy-MM-dd")
     * formats it in local time, and multiplying as long avoids int overflow.
     */
    private Long birthday;
    private Integer register_type;
    private String wechat;
    private String sina_weibo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public Integer getRegister_type() {
        return register_type;
    }

    public void setRegister_type(Integer register_type) {
        this.register_type = register_type;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getSina_weibo() {
        return sina_weibo;
    }

    public void setSina_weibo(String sina_weibo) {
        this.sina_weibo = sina_weibo;
    }
}
