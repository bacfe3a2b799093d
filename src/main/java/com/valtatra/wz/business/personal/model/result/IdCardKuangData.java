/*
 * Holds the reply to an ID card recognition call. It has a raw idCardInfo string and an OutMapBean
 * tree with the recognised text fields, a confidence list per field, a birthday split into parts
 * and two four-corner boxes. Every level is a plain holder with public fields and matching
 * accessors, so values can be read or written either way. No method checks, copies or derives
 * anything. The toString methods chain down the tree, but only some nested types define one, so
 * parts of the dump fall back to Object's default class-and-hash form.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import java.util.List;

// 身份证识别 返回数据 实体类
public class IdCardKuangData extends ApiResult {

    /**
     * Kept as one opaque string beside outMap; nothing here parses it or keeps it in step with the
     * structured fields.
     */
    public String idCardInfo;
    /**
     * Null until set, and no getter substitutes an empty object, so a caller reading nested fields
     * must check each level for null.
     */
    public OutMapBean outMap;

    public String getIdCardInfo() {
        return idCardInfo;
    }

    public OutMapBean getOutMap() {
        return outMap;
    }

    public void setIdCardInfo(String idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public void setOutMap(OutMapBean outMap) {
        this.outMap = outMap;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null instead of throwing, so this
        // works on a partly filled result.
        return "IdCardKuangData{" +
                "idCardInfo='" + idCardInfo + '\'' +
                ", outMap=" + outMap +
                '}';
    }

    /**
     * Each field is independent: setting id_card_number does not touch birthday, and the gender
     * text is never checked against gender_confidence.
     */
    public static class OutMapBean {
        public String side;
        public String address;
        public String gender;
        public String race;
        public CardBoundBean card_bound;
        public HeadRectBean head_rect;
        public String name;
        public BirthdayBean birthday;
        public String id_card_number;
        public String request_id;
        /**
         * Stored as a string, and the toString below prints it in full, so a long value makes the
         * whole dump long.
         */
        public String faceimg;
        /**
         * A primitive int, so an unset value reads as 0 rather than null, and that cannot be told
         * apart from a real 0.
         */
        public int time_used;
        /**
         * Confidence values arrive as strings, so a caller wanting a number must parse each entry.
         * The list may be null and its length is not fixed by this type.
         */
        public List<String> gender_confidence;
        public List<String> name_confidence;
        public List<String> address_confidence;
        public List<String> race_confidence;
        public List<String> idnumber_confidence;

        public String getSide() {
            return side;
        }

        public String getAddress() {
            return address;
        }

        public String getGender() {
            return gender;
        }

        public String getRace() {
            return race;
        }

        public CardBoundBean getCard_bound() {
            return card_bound;
        }

        public HeadRectBean getHead_rect() {
            return head_rect;
        }

        public String getName() {
            return name;
        }

        public BirthdayBean getBirthday() {
            return birthday;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public int getTime_used() {
            return time_used;
        }

        public List<String> getGender_confidence() {
            return gender_confidence;
        }

        public List<String> getName_confidence() {
            return name_confidence;
        }

        public List<String> getAddress_confidence() {
            return address_confidence;
        }

        public List<String> getRace_confidence() {
            return race_confidence;
        }

        public List<String> getIdnumber_confidence() {
            return idnumber_confidence;
        }

        public void setSide(String side) {
            this.side = side;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setRace(String race) {
            this.race = race;
        }

        public void setCard_bound(CardBoundBean card_bound) {
            this.card_bound = card_bound;
        }

        public void setHead_rect(HeadRectBean head_rect) {
            this.head_rect = head_rect;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBirthday(BirthdayBean birthday) {
            this.birthday = birthday;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public void setFaceimg(String faceimg) {
            this.faceimg = faceimg;
        }

        public void setTime_used(int time_used) {
            this.time_used = time_used;
        }

        public void setGender_confidence(List<String> gender_confidence) {
            this.gender_confidence = gender_confidence;
        }

        public void setName_confidence(List<String> name_confidence) {
            this.name_confidence = name_confidence;
        }

        public void setAddress_confidence(List<String> address_confidence) {
            this.address_confidence = address_confidence;
        }

        public void setRace_confidence(List<String> race_confidence) {
            this.race_confidence = race_confidence;
        }

        public void setIdnumber_confidence(List<String> idnumber_confidence) {
            this.idnumber_confidence = idnumber_confidence;
        }

        @Override
        public String toString() {
            // Prints birthday first, out of declaration order. card_bound prints in Object's
            // default class-and-hash form because CardBoundBean has no toString of its own.
            return "OutMapBean{" +
                    "birthday=" + birthday +
                    ", side='" + side + '\'' +
                    ", address='" + address + '\'' +
                    ", gender='" + gender + '\'' +
                    ", race='" + race + '\'' +
                    ", card_bound=" + card_bound +
                    ", head_rect=" + head_rect +
                    ", name='" + name + '\'' +
                    ", id_card_number='" + id_card_number + '\'' +
                    ", request_id='" + request_id + '\'' +
                    ", faceimg='" + faceimg + '\'' +
                    ", time_used=" + time_used +
                    ", gender_confidence=" + gender_confidence +
                    ", name_confidence=" + name_confidence +
                    ", address_confidence=" + address_confidence +
                    ", race_confidence=" + race_confidence +
                    ", idnumber_confidence=" + idnumber_confidence +
                    '}';
        }

        /**
         * Four corner points, each its own type even though all four have the same int x and y
         * shape. The types are not interchangeable, so an LbBean cannot be stored in lt.
         */
        public static class CardBoundBean {

            public LbBean lb;
            public LtBean lt;
            public RbBean rb;
            public RtBean rt;

            public LbBean getLb() {
                return lb;
            }

            public LtBean getLt() {
                return lt;
            }

            public RbBean getRb() {
                return rb;
            }

            public RtBean getRt() {
                return rt;
            }

            public void setLb(LbBean lb) {
                this.lb = lb;
            }

            public void setLt(LtBean lt) {
                this.lt = lt;
            }

            public void setRb(RbBean rb) {
                this.rb = rb;
            }

            public void setRt(RtBean rt) {
                this.rt = rt;
            }

            /**
             * Integer coordinates, unlike the double coordinates of the HeadRectBean corners.
             * Copying a head_rect value here needs a narrowing cast that drops the fraction: 12.7
             * becomes 12.
             */
            public static class LbBean {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public int getY() {
                    return y;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }

            public static class LtBean {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public int getY() {
                    return y;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }

            public static class RbBean {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public int getY() {
                    return y;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }

            public static class RtBean {

                public int x;
                public int y;

                public int getX() {
                    return x;
                }

                public int getY() {
                    return y;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }
        }

        /**
         * Uses the same four corner names as CardBoundBean but with distinct X-suffixed types
         * holding doubles, so corner objects cannot be shared between the two boxes.
         */
        public static class HeadRectBean {

            public RbBeanX rb;
            public RtBeanX rt;
            public LbBeanX lb;
            public LtBeanX lt;

            public RbBeanX getRb() {
                return rb;
            }

            public RtBeanX getRt() {
                return rt;
            }

            public LbBeanX getLb() {
                return lb;
            }

            public LtBeanX getLt() {
                return lt;
            }

            public void setRb(RbBeanX rb) {
                this.rb = rb;
            }

            public void setRt(RtBeanX rt) {
                this.rt = rt;
            }

            public void setLb(LbBeanX lb) {
                this.lb = lb;
            }

            public void setLt(LtBeanX lt) {
                this.lt = lt;
            }

            @Override
            public String toString() {
                // Of the four corner types only LbBeanX overrides toString. Here lb prints its x
                // and y values, while rb, rt and lt print in Object's default class-and-hash form.
                return "HeadRectBean{" +
                        "rb=" + rb +
                        ", rt=" + rt +
                        ", lb=" + lb +
                        ", lt=" + lt +
                        '}';
            }

            /**
             * Fields default to 0.0, so a corner that is created but never filled reads as the
             * point 0,0.
             */
            public static class RbBeanX {

                public double x;
                public double y;

                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public void setY(double y) {
                    this.y = y;
                }
            }

            public static class RtBeanX {

                public double x;
                public double y;

                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public void setY(double y) {
                    this.y = y;
                }
            }

            public static class LbBeanX {

                public double x;
                public double y;

                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public void setY(double y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    // Uses Java's default double formatting: x 12.5 and y 40.0 print as
                    // LbBeanX{x=12.5, y=40.0}.
                    return "LbBeanX{" +
                            "x=" + x +
                            ", y=" + y +
                            '}';
                }
            }

            public static class LtBeanX {

                public double x;
                public double y;

                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public void setY(double y) {
                    this.y = y;
                }
            }
        }

        /**
         * Year, month and day are kept as separate strings, so no date check happens here; a month
         * of 13 or a blank day is stored as given.
         */
        public static class BirthdayBean {

            public String month;
            public String year;
            public String day;
            /**
             * Each date part has its own confidence list, beside that part's string, and nothing
             * fixes the list's length.
             */
            public List<String> day_confidence;
            public List<String> month_confidence;
            public List<String> year_confidence;

            public String getMonth() {
                return month;
            }

            public String getYear() {
                return year;
            }

            public String getDay() {
                return day;
            }

            public List<String> getDay_confidence() {
                return day_confidence;
            }

            public List<String> getMonth_confidence() {
                return month_confidence;
            }

            public List<String> getYear_confidence() {
                return year_confidence;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setDay_confidence(List<String> day_confidence) {
                this.day_confidence = day_confidence;
            }

            public void setMonth_confidence(List<String> month_confidence) {
                this.month_confidence = month_confidence;
            }

            public void setYear_confidence(List<String> year_confidence) {
                this.year_confidence = year_confidence;
            }

            @Override
            public String toString() {
                return "BirthdayBean{" +
                        "month='" + month + '\'' +
                        ", year='" + year + '\'' +
                        ", day='" + day + '\'' +
                        ", day_confidence=" + day_confidence +
                        ", month_confidence=" + month_confidence +
                        ", year_confidence=" + year_confidence +
                        '}';
            }
        }
    }
}
