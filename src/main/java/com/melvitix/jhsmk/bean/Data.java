/*
 * Holds three JSON documents as string constants: a list of service outlets, a list of leisure
 * venues grouped under titled categories, and two lists of filter labels for regions and outlet
 * types. The class declares no methods, so any reader of these strings has to parse them itself
 * and map the keys shown here onto its own types. The documents share no state and can be read in
 * any order. Many keys repeat across the first two documents, such as name, address, district,
 * phone, the image names, businessTime, distance, detailIntroduce and active, but each also has
 * fields the other lacks.
 */
package com.melvitix.jhsmk.bean;

/**
 * Every member is a static final String built only from literals joined with +, which makes each
 * one a compile-time constant. The compiler folds each chain into a single string and copies it
 * into any class that references the field. Editing the text here therefore reaches those classes
 * only after they are recompiled as well. No instance is needed to read the fields.
 */
public class Data {

    /**
     * Parses to one object whose serverContent key holds ten outlet objects, each with the same
     * twelve keys, including organzeType spelled as it stands. Three organzeType values occur:
     * four entries are full-function outlets, three are partner-bank outlets and three are bus
     * partner outlets. active, businessTime and distance are empty in every entry. detailIntroduce
     * is empty in eight entries but holds three spaces in two, so a check that does not trim
     * counts those two as filled. The image keys hold bare names with no scheme or extension, and
     * several entries share the same name.
     */
    public static final String SERVICE_CENTER_DATA = "{\n" +
            "    \"serverContent\": [\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +"            \"address\": \"金华市网络经济中心1楼\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_detail\",\n" +
            "            \"detailIntroduce\": \"\",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"市民卡综合服务大厅\",\n" +
            "            \"phone\": \"89113666\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres\",\n" +
            "            \"organzeType\": \"全功能业务网点\",\n" +
            "            \"serverMessage\": \"申领、缴费、充值、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"金华市丹溪路289号\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_detail_2\",\n" +
            "            \"detailIntroduce\": \"\",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"金华市社会保险事业管理局\",\n" +
            "            \"phone\": \"82479729\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres_2\",\n" +
            "            \"organzeType\": \"全功能业务网点\",\n" +
            "            \"serverMessage\": \"申领、缴费、充值、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"金华市金东区光南路688号\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_bank_detail\",\n" +
            "            \"detailIntroduce\": \"\",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"金东区\",\n" +
            "            \"name\": \"金华银行营业部\",\n" +
            "            \"phone\": \"82178302\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres_bank\",\n" +
            "            \"organzeType\": \"全功能业务网点\",\n" +
            "            \"serverMessage\": \"申领、缴费、充值、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"金华市解放东路238号福莲汇大厦\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_bank_detail\",\n" +
            "            \"detailIntroduce\": \"\",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"金华银行婺城支行\",\n" +
            "            \"phone\": \"82310131\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres_bank\",\n" +
            "            \"organzeType\": \"全功能业务网点\",\n" +
            "            \"serverMessage\": \"申领、缴费、充值、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"金华市骆家塘村畅达街景观大道骆家塘社区文化活动中心\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_bank_detail\",\n" +
            "            \"detailIntroduce\": \"\",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"金华银行浙师大支行\",\n" +
            "            \"phone\": \"82282620\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres_bank\",\n" +
            "            \"organzeType\": \"合作银行网点\",\n" +
            "            \"serverMessage\": \"申领、缴费、充值、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"金华市人民西路66号\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_bank_detail\",\n" +
            "            \"detailIntroduce\": \"   \",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"金华银行府上街支行\",\n" +
            "            \"phone\": \"82327747\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres_bank\",\n" +
            "            \"organzeType\": \"合作银行网点\",\n" +
            "            \"serverMessage\": \"申领、缴费、充值、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"金华市新狮街道丹光东路599号\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_bank_detail\",\n" +
            "            \"detailIntroduce\": \"\",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"金华银行东方前城社区支行\",\n" +
            "            \"phone\": \"82583989\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres_bank\",\n" +
            "            \"organzeType\": \"合作银行网点\",\n" +
            "            \"serverMessage\": \"申领、缴费、充值、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"双溪西路646号\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_detail\",\n" +
            "            \"detailIntroduce\": \"   \",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"公交IC卡售卡中心\",\n" +
            "            \"phone\": \"82132299\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres\",\n" +
            "            \"organzeType\": \"公交合作网点\",\n" +
            "            \"serverMessage\": \"公交业务、充值、挂失、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"凤山街380号\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_detail\",\n" +
            "            \"detailIntroduce\": \"\",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"公交太阳城网点\",\n" +
            "            \"phone\": \"82356456\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres\",\n" +
            "            \"organzeType\": \"公交合作网点\",\n" +
            "            \"serverMessage\": \"公交业务、充值、挂失、查询等\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"active\": \"\",\n" +
            "            \"address\": \"市用电管理所\",\n" +
            "            \"businessTime\": \"\",\n" +
            "            \"detailImageUrl\": \"temp_service_centres_detail\",\n" +
            "            \"detailIntroduce\": \"\",\n" +
            "            \"distance\": \"\",\n" +
            "            \"district\": \"婺城区\",\n" +
            "            \"name\": \"公交明月街网点\",\n" +
            "            \"phone\": \"82311176\",\n" +
            "            \"titleImageUrl\": \"temp_service_centres\",\n" +
            "            \"organzeType\": \"公交合作网点\",\n" +
            "            \"serverMessage\": \"公交业务、充值、挂失、查询等\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Parses to an object whose data array holds two categories, each with a title and its own
     * data array, so the key data names two different levels and a parser needs distinct types for
     * them. The first category has two venues and the second has five. Venues drop organzeType and
     * serverMessage but add location, one string holding two comma-separated decimals that must be
     * split before parsing. distance is the string 1000 in all seven venues. In detailIntroduce,
     * the doubled backslash leaves \n in the JSON text, and a parser decodes it as a line break.
     */
    public static final String LIFE_SERVICE_DATA = "{\n" +
                    "  \"data\": [\n" +
                    "    {\n" +
                    "      \"title\": \"博物馆\",\n" +
                    "      \"data\": [\n" +
                    "        {\n" +
                    "          \"name\": \"金华市博物馆\",\n" +
                    "          \"titleImageUrl\": \"temp_img_museum\",\n" +
                    "          \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
                    "          \"district\": \"婺城区\",\n" +
                    "          \"address\": \"婺城区东市街66号\",\n" +
                    "          \"phone\": \"\",\n" +
                    "          \"businessTime\": \"周二至周日9：00-16：30\",\n" +
                    "          \"distance\": \"1000\",\n" +
                    "          \"detailIntroduce\": \"金华市博物馆坐落于古子城历史文化保护区之中、婺江之畔，以文物古迹与传统街巷为依托、三江六岸美景为映衬，相融于古城浓郁的历史文化氛围之中。市博物馆项目总建筑面积13600平方米，其中展厅4700平方米，藏有文物与古籍共37000余件（套）。是一座集教育、收藏、研究功能于一体，弘扬和传承优秀传统文化、展示历史遗存、传播文博知识的地市级综合性博物馆，是我市重要的历史文化地标，精神文明窗口，也是广大观众的文化家园。\\n市民可凭金华市社会保障·市民卡（主卡）免费进入馆内参观游览。持金华市民卡（副卡）的市民，需携带二代身份证进馆。\",\n" +
                    "          \"active\": \"\",\n" +
                    "          \"location\":\"29.1018075057,119.6670478414\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"太平天国侍王府纪念馆\",\n" +
                    "          \"titleImageUrl\": \"temp_img_museum_2\",\n" +
                    "          \"detailImageUrl\": \"temp_img_museum_detail_2\",\n" +
                    "          \"district\": \"婺城区\",\n" +
                    "          \"address\": \"城东鼓楼里酒坊巷52一3号\",\n" +
                    "          \"phone\": \"0579-82338358\",\n" +
                    "          \"businessTime\": \"周二至周日9：00-16：30\",\n" +
                    "          \"distance\": \"1000\",\n" +
                    "          \"detailIntroduce\": \"太平天国侍王府坐落在金华城东鼓楼里酒坊巷52一3号，是我国现存太平天国王府建筑中规模最大、保存最完整、艺术品最多的一处，极为罕见，1988年国务院公布为全国重点文物保护单位。1998年被浙江省委、省政府命名为省级爱国主义教育基地。\\n市民可刷金华市社会保障·市民卡（主卡）免费进入馆内参观游览。持金华市民卡（副卡）的市民，需刷二代身份证进馆。\",\n" +
                    "          \"active\": \"\",\n" +
                    "          \"location\":\"29.1018185057,119.6652888414\"\n" +
                    "        }\n" +
                    "      ]\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"旅游景区\",\n" +
                    "      \"data\": [\n" +
                    "        {\n" +
                    "          \"name\": \"双龙景区\",\n" +
                    "          \"titleImageUrl\": \"temp_img_scenic\",\n" +
                    "          \"detailImageUrl\": \"temp_img_scenic_detail\",\n" +
                    "          \"district\": \"金华市婺城区\",\n" +
                    "          \"address\": \"金华市金华山西北麓双龙风景区\",\n" +
                    "          \"phone\": \"\",\n" +
                    "          \"businessTime\": \"8:30--16:30\",\n" +
                    "          \"distance\": \"1000\",\n" +
                    "          \"detailIntroduce\": \"双龙国家重点风景名胜区位于金华市北郊的金华山西南山麓，距金华市区约15公里，林海莽莽，水流潺潺，年平均气温比城区低 6 ℃，是一处以山岳森林为背景，地下悬河、岩溶奇观、赤松祖庭为特色，观光旅游、康体休闲、避暑纳凉、海外朝圣为主要功能的国家重点风景名胜区和国家首批AAAA 级旅游区。\\n市民持卡到双龙景区购票游览，可享受市民卡专属优惠。\",\n" +
                    "          \"active\": \"\",\n" +
                    "          \"location\":\"29.2013075381,119.6224633926\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"锦林佛手园\",\n" +
                    "          \"titleImageUrl\": \"temp_img_scenic_2\",\n" +
                    "          \"detailImageUrl\": \"temp_img_scenic_detail_2\",\n" +
                    "          \"district\": \"金华市金东区\",\n" +
                    "          \"address\": \"金华市金华市金东区赤松镇山口村\",\n" +
                    "          \"phone\": \"0579-89178695\",\n" +
                    "          \"businessTime\": \"08:30-17:00  \",\n" +
                    "          \"distance\": \"1000\",\n" +
                    "          \"detailIntroduce\": \"锦林佛手文化园位于金华市金东区赤松镇，离金华东高速路口仅1公里，是全国美丽乡村示范点，也是浙江省现代两区农业精品园创建点之一。园区经过十多年的发展，现已成为金华市农业龙头企业、浙江省农业科技企业、浙江省农业科技研发中心、浙江省农业创业创新十佳典范企业、浙江省农机化示范基地、国家林业特色种苗基地。锦林佛手文化园利用独具特色的佛手文化，融入金华地方传统文化及明清古建筑，把园区打造成为集农业现代化生产，科研成果转化，开发经营农产品销售，服务农户，博览示范，科普教育，休闲度假，农业观光旅游等综合性多功能，多产业的精品园示范区和旅游风景区。\\n市民持卡到锦林佛手园区购票，享受9折优惠。\",\n" +
                    "          \"active\": \"\",\n" +
                    "          \"location\":\"29.1663682788,119.7105507999\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"金华动物园\",\n" +
                    "          \"titleImageUrl\": \"temp_img_scenic_3\",\n" +
                    "          \"detailImageUrl\": \"temp_img_scenic_detail_3\",\n" +
                    "          \"district\": \"金华市婺城区\",\n" +
                    "          \"address\": \"金华市婺城区双龙南街延长线近安地镇\",\n" +
                    "          \"phone\": \"0579-82771115\",\n" +
                    "          \"businessTime\": \"08:00-16:30\",\n" +
                    "          \"distance\": \"1000\",\n" +
                    "          \"detailIntroduce\": \"金华动物园位于安地镇，距市中心15公里，由入口接待区、动物观赏游览区、表演区、科普教育区和休闲娱乐区五个功能区组成，总投资概算为2980万元。动物园建成将填补金华“特色旅游观光、科普教育的空白。整个动物园分为：入口接待中心区、动物观赏游览区、科普教育区、休闲娱乐区、表演区和游乐项目区。\\n市民持卡到金华动物园购票，享受每周一8折优惠（法定节假日除外）。\",\n" +
                    "          \"active\": \"\",\n" +
                    "          \"location\":\"28.9753962821,119.6418214403\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"金东乐园\",\n" +
                    "          \"titleImageUrl\": \"temp_img_scenic_4\",\n" +
                    "          \"detailImageUrl\": \"temp_img_scenic_detail_4\",\n" +
                    "          \"district\": \"金华市金东区\",\n" +
                    "          \"address\": \"金华市金东区艾青路1号，艾青路环城东路的交叉口（东关大桥旁）\",\n" +
                    "          \"phone\": \"\",\n" +
                    "          \"businessTime\": \"夏季：9:00-21:30\n" +
                    "冬季 9:00-17:30\",\n" +
                    "          \"distance\": \"1000\",\n" +
                    "          \"detailIntroduce\": \"浙江亚尼迪游乐投资管理有限公司是一家创建于2013年7月，以金东乐园开发建设和管理为基础，将现代化信息技术融入到游乐设备研究与游乐项目开发的现代化公司， 金东乐园规划占地6.46万平方米，园中在原有的绿化基础上，丰富植被栽种，打造周边群众、游客休闲去处，园内可乘坐摩天轮、过山车，感受都市里的别样娱乐。\\n市民持卡在金东乐园享受购票满300元赠150元优惠。\",\n" +
                    "          \"active\": \"\",\n" +
                    "          \"location\":\"29.1060172721,119.6847200433\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"青蛙乐园\",\n" +
                    "          \"titleImageUrl\": \"temp_img_scenic_5\",\n" +
                    "          \"detailImageUrl\": \"temp_img_scenic_detail_5\",\n" +
                    "          \"district\": \"金华金东区\",\n" +
                    "          \"address\": \"金华市金东区傅村镇上荷塘\",\n" +
                    "          \"phone\": \"\",\n" +
                    "          \"businessTime\": \"夏季：8:00-21:30\n" +
                    "冬季：8:00-17:00\",\n" +
                    "          \"distance\": \"1000\",\n" +
                    "          \"detailIntroduce\": \"上荷塘寨春农场青蛙乐园位于金华市金东区傅村镇上荷塘，距离金华市区30公里，在1400余亩土地规划建设中，公司以“农旅融合”为发展方向，以高科技农业为资源本底，以农业旅游为新增长点，打造一个以“农业科普、农事体验、采摘观光、亲子游乐”为特色的浙中首家“农旅融合”主题乐园，园区以无公害蔬菜瓜果采摘区、农业科普长廊、风土农事体验区、儿童趣味游乐区、大型游乐区、农耕文化展示区、嘻哈亲水区、休闲荷塘垂钓区、DIY自助烧烤区、阳光餐厅等多功能休闲游乐，来最大限度的满足游客多样化的旅游需求。\\n市民持卡在青蛙乐园购票，享受8.8折优惠。\",\n" +
                    "          \"active\": \"\",\n" +
                    "          \"location\":\"29.2474915867,119.8782722400\"\n" +
                    "        }\n" +
                    "      ]\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}";

    /**
     * Parses to an object holding two string arrays of filter labels. regionType has eight
     * entries, and its first, 全部区域 ("all regions"), covers the seven place names after it.
     * shopType has four entries, and its first, 网点类型 ("outlet type"), is a general label rather
     * than one of the types. The three shopType labels after it are shortened, so none equals an
     * organzeType value in SERVICE_CENTER_DATA and a plain equality test between them never
     * matches. District strings in LIFE_SERVICE_DATA also begin with a city name that these region
     * entries lack.
     */
    public static final String TYPE_LIST = "{\n" +
            "  \"regionType\" : [\n" +
            "    \"全部区域\",\n" +
            "    \"金东区\",\n" +
            "    \"兰溪市\",\n" +
            "    \"永康市\",\n" +
            "    \"东阳市\",\n" +
            "    \"浦江县\",\n" +
            "    \"磐安县\",\n" +
            "    \"婺城区\"\n" +
            "  ],\n" +
            "  \"shopType\" : [\n" +
            "    \"网点类型\",\n" +
            "    \"全功能点\",\n" +
            "    \"合作行点\",\n" +
            "    \"公交合作\"\n" +
            "  ]\n" +
            "}";
}
