/*
 * Maps small integer codes to fixed, pre-written HTML fragments for display. getRYHtmlComment
 * turns a single index from 0 to 9 into a long descriptive block, and getDescMonthWithRG turns a
 * pair of indices into a shorter passage. Both methods are static, keep no state and call nothing
 * else, so they can be called in any order and as often as needed, always giving the same result
 * for the same arguments. Lookup is done only with switch statements whose string literals hold
 * the text, with <b>, <font color> and <br> tags written inline. Out-of-range codes never throw;
 * they yield an error-message string instead, so every input gets a non-null String back.
 */
package gz.aas.calc8words.com;

/**
 * Has no fields, so there is nothing to initialise or share between calls; both members are
 * reached through the class name rather than through an instance.
 */
public class ZhengXinRiYuan {

    /**
     * 取得日元之資訊。
     */
    public static String getRYHtmlComment( int iRY ) {
        // Every branch below, the default included, overwrites this value, so the empty string is
        // never what the caller receives.
        String ret_str = "";

        // Valid input is 0 to 9, one case each. The text for 0 opens with 甲木, and each following
        // index continues in order up to 癸水 at 9. For example, iRY 3 returns the block headed by
        // 丁火 in colour #fe0000. Anything else, such as -1 or 10, falls to the default message.
        switch( iRY ) {
            case 0:
                // Each block has the same layout: a general paragraph, a line starting 男性, and a
                // line starting 女性 followed by two <br> tags that leave a blank line. After that
                // come a bold heading and a space-separated list of names with no closing <br>.
                // The adjacent literals are joined with + as constant expressions, so Java folds
                // them into one string at compile time and no concatenation happens per call.
                ret_str = "<b><font color='#00cc00'>甲木</font></b>的日元在十日元當中是財運最好的一位，日元身強的話，偏財運最強，不管男女都是一樣的。但最不喜歡讀書和學習。如果命帶庚金，人會長得標緻，輪廓鮮明。<br>"
                        +"男性的話，喜歡做生意，桃花運也是最多的，但最不珍惜婚姻。<br>"
                        +"女性的話，最容易稱為女強人，但婚姻運不美。<br><br>"
                        +"<b>日元為<font color='#00cc00'>甲木</font>的名人：</b><br>"
                        +"王晶 佘詩曼 楊采妮 章小蕙 張學友 郭羨妮 林子祥 古天樂 馬浚偉 黃曉明 黎明 林志玲 莫少聰 鍾楚紅 徐若瑄";
                // Without this break, control would fall into case 1 and overwrite the text, so
                // iRY 0 would return the 乙木 block instead. The same holds for every break in this
                // switch.
                break;

            case 1:
                // Shares the colour #00cc00 with case 0. The ten cases pair up by colour: 0 and 1,
                // 2 and 3, 4 and 5, 6 and 7, and 8 and 9, so changing a colour consistently means
                // editing both cases of its pair.
                ret_str ="<b><font color='#00cc00'>乙木</font></b>的日元，財運在陰性日元裏面，財運是比其他四個陰性的日元較為理想，但也是不喜歡讀書和學習。<br>"
                        +"男性的話，婚姻運不好，如果地支水太多，水多木漂，遇到水大運，會有居無定所的現象。<br>"
                        +"女性的話，也喜歡做生意，生於夏天巳午月的話，稱為木火通明，人也會長得漂亮。<br><br>"
                        +"<b>日元為<font color='#00cc00'>乙木</font>的名人：</b><br>"
                        +"吳宇森 李幼斌 盧廣仲 王菲 安以軒 柳岩 阮經天 林依晨 趙雅芝 周傑倫 何家勁 楊千嬅 王祖賢";
                break;

            case 2:
                // Opens the #fe0000 pair with case 3. Besides its own heading, this colour also
                // appears inside case 3's text, so it has to be changed in three places.
                ret_str ="<b><font color='#fe0000'>丙火</font></b>的日元，是十天干當中最有創意的一位。最適合做有關廣告，設計，創意的行業。也是十天干裏面最學有所用的一位。丙火日元，最忌生於冬季的亥，子月。<br>"
                        +"男性的話，容易為了另一半，最終傷害到自己也在所不惜。<br>"
                        +"女性的話，婚姻運一般，因為你不是容易妥協的一方。<br><br>"
                        +"<b>日元為<font color='#fe0000'>丙火</font>的名人：</b><br>"
                        +"衛蘭 梁詠琪 邱淑貞 吳思遠 苗僑偉 梁朝偉 關詠荷 黃百鳴 楊紫瓊 周筆暢 黃子華 米雪 蔡少芬 毛舜筠 劉嘉玲 鄭丹瑞 朱咪咪 李治廷";
                break;

            case 3:
                // Besides its own label, this text embeds 丙火 wrapped in the same #fe0000 font tag
                // as case 2. It is the only block that puts another case's label inside a font
                // tag; other blocks mention other labels only as plain text.
                ret_str ="<b><font color='#fe0000'>丁火</font></b>的日元，是繼<font color='#fe0000'>丙火</font>日元，第二名比較有創意的一位。所以也是適合做廣告，設計，創業的行業。<br>"
                        +"丙丁火日元，思想和行為都是比較反叛，或者比較反傳統的，最適合讀理科。<br>"
                        +"男性的話，另一半需要很長時間去理解和接受，所以婚姻運一般。<br>"
                        +"女性的話，最容易因夫而貴，是十天干裏面最容易找到一位幫到自己的丈夫。<br><br>"
                        +"<b>日元為<font color='#fe0000'>丁火</font>的名人：</b><br>"
                        +"徐靜蕾 陳道明 鄧健泓 張柏芝 阮兆祥 徐熙娣 官恩娜 林欣彤 樂基兒 趙本山 湯唯 胡杏兒 唐甯 歐倩怡 陸毅 李麗珍 章子怡 胡軍";
                break;

            case 4:
                // Opens the #9d4f00 pair that it shares with case 5. Like every block, it is
                // headed by its own coloured label and closed by a heading with the same colour.
                ret_str ="<b><font color='#9d4f00'>戊土</font></b>的日元，是十天干裏面最容易交到朋友的一位，所以不善理財，一生不易聚財，因為朋友就是來劫你財的。最適合做要與人接觸，溝通的行業。<br>"
                        +"男性的話，最有慈母情意結，最渴望另一半象媽媽般地愛護和照顧他們。<br>"
                        +"女性的話，婚姻運一般，性格上有倔強的一面。<br><br>"
                        +"<b>日元為<font color='#9d4f00'>戊土</font>的名人：</b><br>"
                        +"楊瀾 舒淇 梁思浩 馮小剛 周渝民 朗朗 鄧紫棋 吳君如 孫紅雷 羅志祥 姚明 張藝謀 胡錦濤 文詠珊 姜文 言承旭 蔡琴 楊恭如 林心如";
                break;

            case 5:
                // Second of the #9d4f00 pair; its reference back to 戊土 is plain text with no font
                // tag, so it stays uncoloured.
                ret_str ="<b><font color='#9d4f00'>己土</font></b>的日元，和戊土一樣，一生也是最多朋友的。但是己土日元比戊土日元更加容易破財。不過，在十天干裏面最容易遇到好上司的一位。<br>"
                        +"男性的話，婚姻運不美，是十天干裏面最容易離婚的一位。<br>"
                        +"女性的話，對於老公和朋友的關係，最容易混淆，可能連自己都分不清楚。<br><br>"
                        +"<b>日元為<font color='#9d4f00'>己土</font>的名人：</b><br>"
                        +"周潤發 李連傑 王力宏 楊丞琳 梁靜茹 梁洛施 陳奕迅 汪明荃 楊怡 韓寒 蔡卓妍 鍾欣桐 林峰 周海媚 鞏俐 方力申 任達華 謝安琪 李冰冰";
                break;

            case 6:
                // Opens the #ff8102 pair with case 7; its label is coloured in both the opening
                // line and the bold heading before the list.
                ret_str ="<b><font color='#ff8102'>庚金</font></b>的日元，最講義氣，十分分明，喜歡學習，最求穩定的收入，不輕易選擇去做生意。在十天干裏面，是最需要磨練才會成才的一位。庚金日元，如果一生平平穩穩的話，成就也就一般。<br>"
                        +"男性的話，最需要另一半瞭解自己，最好是和自己一樣，但這個要求有點過分。<br>"
                        +"女性的話，婚姻運不美，對另一半不夠體貼。<br><br>"
                        +"<b>日元為<font color='#ff8102'>庚金</font>的名人：</b><br>"
                        +"關菊英 唐國強 陳司翰 容祖兒 黃光裕 陳凱歌 蔡英文 黃日華 蘇有朋 吳尊 張家輝 陳可辛 斯琴高娃 賀軍翔 酒井法子 鄧萃雯";
                break;

            case 7:
                ret_str ="<b><font color='#ff8102'>辛金</font></b>的日元，最喜歡學習，與宗教和五術最有緣分，最適合讀文科。但是財運在十天干裏面是最差的。可喜的是，通常會有一位好媽媽或者好長輩來照顧自己。<br>"
                        +"男性的話，是十天干裏面最難討到老婆的一位，婚姻運最差。<br>"
                        +"女性的話，最容易遇到追求自己的狂徒，命帶丙火官星的話，就容易得到老公的疼惜。<br><br>"
                        +"<b>日元為<font color='#ff8102'>辛金</font>的名人：</b><br>"
                        +"李嘉欣 溫家寶 周星馳 惠英紅 林宥嘉 陳豪 葛優 趙學而 周秀娜 蔡依林 敖嘉年 徐熙媛 鄭伊健 李彥宏 王祖藍 徐克 蔡一傑";
                break;

            case 8:
                // Opens the #0000b5 pair, which is shared with case 9, the last valid index.
                ret_str ="<b><font color='#0000b5'>壬水</font></b>的日元，如果參加工作的話，在十天干裏面是最容易得到提拔的一位。如果是身強的話，官運也最好，最適合在政府裏面夠給工作。如果是出生在秋冬季的話，個人感覺比較冷漠，不太熱情。<br>"
                        +"男性的話，最容易娶到旺夫的女性，身強的話，子女運也是最好的。<br>"
                        +"女性的話，婚姻運不美，不正桃花最多。<br><br>"
                        +"<b>日元為<font color='#0000b5'>壬水</font>的名人：</b><br>"
                        +"劉翔 鄭秀文 張惠妹 庾澄慶 張曼玉 周迅 李安 楊致遠 鄭佩佩 王喜 李思捷 馬雲 張國榮";
                break;

            case 9:
                // Highest valid index; after its break, control leaves the switch and reaches the
                // single return.
                ret_str ="<b><font color='#0000b5'>癸水</font></b>的日元，是十天干裏面，第六靈感最強烈的一位，乃最佳員工，在公司裏面，是最為老闆犧牲的一位。也是對壓力最為敏感的一位。如果日元身弱，最容易因財惹禍；也是最容易惹到官非和是非。也最不適合嘗試參與高危遊戲或運動。<br>"
                        +"男性的話，婚姻運一般，因為另一半容易為自己帶來壓力。<br>"
                        +"女性的話，最會為老公著想，最願意做一位成功男人背後的女人。<br><br>"
                        +"<b>日元為<font color='#0000b5'>癸水</font>的名人：</b><br>"
                        +"成龍 黎耀祥 杜琪峰 習近平 鄭元暢 莫文蔚 于丹 劉德華 郭富城 劉曉慶 李彩樺 炎亞綸 李亞男 張繼聰 周小川 張衛健 趙薇 ";
                break;

            default:
                // Reached for any iRY outside 0 to 9. Unlike the valid texts, it carries no HTML
                // tags. A caller that needs to detect failure must compare the result against this
                // exact string, because no exception or null signals it.
                ret_str = "獲取日元資訊錯誤。";
        }
        // The method's only exit, so whatever the switch assigned, a valid block or the error
        // text, is returned here.
        return  ret_str;
    }

    // Returns an HTML description for a day stem (iRG) born in a month branch (iYZ).
    public static String getDescMonthWithRG(int iRG, int iYZ) {
        // As in the method above, every outer and inner branch assigns a value, so this empty
        // string is never returned.
        String ret_str = "";
        // The switch nests the second parameter outside and the first inside, which is the reverse
        // of the argument order. For example, getDescMonthWithRG(4, 2) enters outer case 2 and
        // then inner case 4, and returns the passage starting 戊日為偏官. Valid ranges are 0 to 11 for
        // iYZ and 0 to 9 for iRG.
        switch (iYZ) {
            case 0:
                // Most inner switches stack two labels on one assignment, so an even index and the
                // odd index after it (0 and 1, 2 and 3, and so on) get the same passage. Only some
                // outer cases split a pair to give each index its own text.
                switch (iRG) {
                    case 0:
                    case 1:
                        // Both iRG 0 and iRG 1 arrive here, because case 0 has no statements and
                        // falls through to case 1.
                        ret_str = "甲乙日，得子月為印綬，喜見官露印，忌坐天財、傷印。歲運喜忌同。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日為官，貴，陰陽和合。喜露財、官，見三合、六合、官印合，須考月令中氣。身旺喜財、官，身弱喜印旺。忌七煞、傷官，歲運傷為福之地。丁得之偏官，兩陰相攻，喜身旺有合制，忌身弱無合露，正官及四柱帶多，無制伏，運喜身旺合偏官，忌身弱。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日為財，喜露財身旺，忌坐刃透比。不遇亥子日生，難為財運。喜身旺與財，身弱喜旺，忌劫。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚辛日為長生財，喜坐露財身旺，忌無財身弱。如四柱全無財星，便不是長生財，只是傷官背祿，月令須時帶偏官，庚日丙時、巳時，辛日丁時、午時便為有制，吉。次宜日時帶諸不見之形，貴。如年日時三官皆不遇，其命可知。行運身旺喜財，身弱喜旺。通忌比劫。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日，壬為旺，癸為建祿，只是身強，奈名利二者卻被月令銷熔盡了，頗宜時帶偏官，貴，如壬日戊巳時，癸日己午時是也。次宜日時帶諸不見之形，貴。如年月時三宮皆不遇，其命可知，運喜行偏官，忌正官。<br>";
                        break;
                    default:
                        // Reached when iRG is outside 0 to 9 while iYZ is valid. The bracketed
                        // message names a month, which sets it apart from the outer default, whose
                        // message names none.
                        ret_str = "【子月，數據獲取有誤。】<br>";
                        break;
                }
                // The inner switch's breaks leave only the inner switch. This outer break is what
                // stops control from falling into outer case 1, whose assignment would replace
                // this result. Each outer case ends with such a break for the same reason.
                break;
            case 1:
                switch (iRG) {
                    case 0:
                    case 1:
                        // In outer case 1 all five pairs share text; for example, (0, 1) and (1,
                        // 1) both return this passage.
                        ret_str = "甲乙日得丑月為雜氣官，貴。喜官星透干；不透要衝，既透怕衝。運喜行財，忌官藏無衝、官煞混及傷官。官愛多合。身旺喜財、官運，身弱喜行旺地。忌煞傷歲同。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日為雜氣財，喜財透干，忌羊刃、比肩。運身旺喜財，身弱喜旺通。忌劫、財。若不遇申酉丑日生，難為財。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日為餘氣財，月初小寒後七日半生，有癸水餘氣，無比肩敗財，羊刃亦能發財，貴。如過期生，丑中無利無害，平平。日時二宮能帶諸貴格，亦可發。有餘氣財貴者，喜財露身旺，忌財衰身弱。運喜忌同。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚辛日為自庫之月，只得身強、少病、多安、壽考，月令中更無物可采。頗宜時偏官，貴；及帶日時諸不見之形，依然發福，時貧官，庚日丙時巳時，辛日丁時午時。運喜行合偏官，忌正官。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日為雜氣印，貴。喜透印見官及刑衝，忌印伏。運宜行官印之地，忌財傷印。余同前論。<br>";
                        break;
                    default:
                        ret_str = "【丑月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // Outer case 2 keeps pairs 0–1, 2–3, 6–7 and 8–9 together but splits 4 and 5.
            case 2:
                switch (iRG) {
                    case 0:
                    case 1:
                        ret_str = "甲日得寅建祿，乙日旺相。月令中無格可取，只利得身旺年久。頗宜帶時偏官及日時諸不見之形，貴。時偏官者，甲日庚時申時、乙日辛時酉時。如年日時三宮無格可取，終身可知，有偏官者，喜行合偏官運，忌正官。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日為印，貴。喜坐官露官、再露印星。忌露財。宜行官、印運，忌財、傷印。<br>";
                        break;
                    // Here iRG 4 gets this passage and iRG 5 gets the next one, while the pairs on
                    // either side still share a single assignment.
                    case 4:
                        ret_str = "戊日為偏官，貴。兩陽相攻，喜身旺，忌身弱。偏官有合莫制，無合要制。運喜身旺合制，忌身弱正官及再行煞鄉。<br>";
                        break;
                    case 5:
                        ret_str = "己日為正官，貴。陰陽和合，喜坐露財、再露官星、三合六合、身旺。忌七煞傷官。官愛明合。身旺喜行財、官，身弱喜旺。忌七煞偏官。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚辛日為財，喜財多露身旺，忌坐刃透比。身弱不遇寅卯日，難為財運，身運喜財，身弱喜旺，忌劫同。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日為長生財，喜財透干，忌伏藏。如柱無財透。便不是長生財，只是傷官背祿。月令頗宜時上偏官，壬日戊時巳時、癸日己時午時，須及年日時諸不見之形，貴。如三宮皆無格，難言好命。運身旺喜財，身弱喜旺。忌身弱正官。<br>";
                        break;
                    default:
                        ret_str = "【寅月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // Follows the same pattern as outer case 2: four shared pairs, with 4 and 5 split.
            case 3:
                switch (iRG) {
                    case 0:
                    case 1:
                        ret_str = "甲日得卯，旺相。乙日得卯，建祿，甲乙生卯月諸格無取，只利得身強命長。頗宜帶時上偏官及諸不見之形，貴。偏官者，甲日庚時申時、乙日辛時酉時。若年日時三宮無此，其命平常，原帶偏官，喜合，忌正官運。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日為印，喜露官印二星，忌天財運同。<br>";
                        break;
                    case 4:
                        // iRG 4 alone lands here. Removing its break would let control fall into
                        // case 5 and return that passage instead.
                        ret_str = "戊日為正官，喜坐財露官、三合六合、身旺。忌煞傷。官愛多合。運身旺喜財、官，身弱喜旺。忌七煞傷官。<br>";
                        break;
                    case 5:
                        ret_str = "己日為偏官，喜身旺有合，無則要制。忌身弱無合及露正官。運喜忌同。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚辛日為財，喜透自旺。不坐寅卯日，難為財，忌坐劫露比。運身旺喜財。身弱喜旺。忌劫、比同。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日為長生財，喜坐露財；如柱無財，便不是長生財，只是傷官背祿，月令頗宜帶時上偏官，如壬日戊時巳時，癸日巳時午時，須是帶諸不見之形，貴。運身旺喜財，身弱喜旺。帶偏者官，喜合偏官。忌劫財、正官。<br>";
                        break;
                    default:
                        ret_str = "【卯月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // All five pairs share text again, as in outer cases 0 and 1.
            case 4:
                switch (iRG) {
                    case 0:
                    case 1:
                        ret_str = "甲乙日生辰月為雜氣印，喜見官星及印露，不露要衝，既露怕衝。忌見財多傷印。運喜忌同。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日為雜氣官，喜官透，不透要衝。見財身強發福。忌官伏無衝及煞傷。運身強喜財、官，弱喜旺。忌煞傷同。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日為雜氣財，喜財露旺，不露要衝。忌財伏無衝，坐刃比肩。不坐亥子辰日，難為財。運身旺喜財。弱喜旺。忌劫同。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚辛日為餘氣財，貴。清明後七日半有乙木餘氣，方可發。如月初生，無比刃奪財皆可發。過期則辰中無利無害，平平。如日時帶諸貴格，亦發。運有餘氣財，身旺喜財地，忌身弱劫地財衰。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日為自庫，只是身強少疾，月令無貴可取。頗宜時上偏官及日時諸不見之形，貴，依然發福。勿拘月令。運如時偏官者，喜行合制，忌行正官，傷官。<br>";
                        break;
                    default:
                        ret_str = "【辰月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // Keeps the pairs for 0 to 5 together but gives 6, 7, 8 and 9 a passage each. Together
            // with outer case 6, this is the finest split in the method: seven distinct passages
            // out of ten indices.
            case 5:
                switch (iRG) {
                    case 0:
                    case 1:
                        ret_str = "甲乙日得巳月為財，貴。不生於巳午日，難為財。亦名長生財，貴，戊土露則財星愈光，丙火露則傷神益壯。喜身旺財露，忌坐丑露比。運身旺喜財，身弱喜旺。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙日建祿，丁旺相。丙子生巳月無可取用為福，只是身旺年長。頗宜時帶偏官及日時之貴格。又丙丁巳月亦是長生財，貴，要財露，如不露，只是傷官背祿。月令是長生財，喜行財運。帶偏官，喜合運，忌劫財、正官。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日為印，亦是建祿，何以別之，只年月時露丙火為印；丙不露，更有壬癸字者，只是建祿、印綬，貴。喜露官星及行官印之地，忌傷官印。如建祿，時宜帶偏官。喜自身強旺，運宜合偏官，忌正官。<br>";
                        break;
                    case 6:
                        // This passage is longer than its neighbours, but it is still a single
                        // literal assigned only for iRG 6.
                        ret_str = "庚日為偏官，貴。印與同官，喜身旺合制，有合莫制；忌身弱無合，正官運亦同論，忌再見偏官，全無制，多夭。獨庚申日則不然，何者？巳中有土，能生金，金既長生，又自坐祿，何夭之有。更看壬露無丙、癸露無丁、甲露戊衰，乙露巳病之機何如。<br>";
                        break;
                    case 7:
                        ret_str = "辛日為正官，辛為天德，喜官再透及財露。官愛多合及三合六合之地，忌坐七煞傷官。運身強喜財、官，身弱喜旺，忌七煞傷官。<br>";
                        break;
                    case 8:
                        ret_str = "壬日為偏官，喜身強，偏官有合莫制。忌身弱露官。運喜身旺合偏官，忌身弱旺官全無制伏，多夭。<br>";
                        break;
                    case 9:
                        ret_str = "癸日為正官，喜露財官、三合六合、身旺，忌七煞傷官，官愛多合。運喜身旺及官印之地，弱則喜印，忌煞。<br>";
                        break;
                    default:
                        ret_str = "【巳月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // Has the same shape as outer case 5: three shared pairs, then one passage for each of
            // 6 to 9.
            case 6:
                switch (iRG) {
                    case 0:
                    case 1:
                        ret_str = "甲乙日得午月為財，貴。亦為長生財，己土露則財愈顯，丁火露則傷益壯。喜身旺，忌刃比。運身旺喜財，身弱喜旺。忌比、劫。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙月旺相，丁日建祿。丙丁人生五月無可作福，只身旺年長。頗宜時帶偏官及日時諸不見之形、貴。又丙丁生午月是長生財、貴，要財露，如財不露，只是傷官背祿。月令帶偏官者，喜行合制運。有長生財者，喜行財運。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日為印，亦為建祿，何以別之，年月時干露丁為印；喜透官印，忌財無印，作建祿論。<br>";
                        break;
                    case 6:
                        // Reached only for iRG 6; iRG 7 gets the next passage.
                        ret_str = "庚日正官星，身弱喜旺，忌七煞傷官、歲運傷為福之地。<br>";
                        break;
                    case 7:
                        ret_str = "辛日偏官，喜身旺合制，有合莫制，亦利土出火藏，忌身弱無合及正官。運喜身旺合偏官，忌正官、再見偏官。<br>";
                        break;
                    case 8:
                        ret_str = "壬日正官正財，喜身旺、三合六合，忌七煞傷官，官愛多合。運身旺喜財、官，身弱喜旺。忌七煞傷官、歲運傷為福之地。<br>";
                        break;
                    case 9:
                        ret_str = "癸日為偏官，喜身旺，偏官有合莫制，忌身弱無合、正官。運喜忌同。<br>";
                        break;
                    default:
                        ret_str = "【午月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // All five pairs share text again, like outer cases 0, 1, 4 and 10.
            case 7:
                switch (iRG) {
                    case 0:
                    case 1:
                        ret_str = "甲乙日見未為自庫月，主身強少病，但無一物可用為福。頗宜時偏官及日時帶諸貴格，不必拘月令。運喜合偏官，忌正官、再見偏官。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日雜氣印，喜官及印露，不露要衝。忌印伏無衝與財運。喜官、印，忌傷官、歲運傷為福之地。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日雜氣官，貴。喜身旺與財及官透，不透要衝。官愛多合。忌官伏無衝兼煞混傷官。運身旺喜財，身弱喜旺，忌七煞傷官、運歲傷為福之地。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚辛日雜氣財，喜身強財透旺，不透要衝。忌財伏無衝、羊刃比肩。運身旺喜財，身弱喜旺。忌比劫、歲運傷為福之地。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日為餘氣財，如遇小暑七日後生，則不為雜氣，長生財，貴。小暑七日半生，有丁餘氣，謂之祿馬同鄉，無傷官，無奪財，頗能發福。如過期生，未中無物可取，主平常。喜官透財露，身旺，忌七煞傷官。運身旺喜財、官，弱喜旺。忌七煞傷官同。<br>";
                        break;
                    default:
                        ret_str = "【未月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // Splits the first pair instead: iRG 0 and iRG 1 each have their own passage, while 2
            // to 9 stay paired.
            case 8:
                switch (iRG) {
                    case 0:
                        // Only iRG 0 reaches this; it breaks before case 1, so the two indices
                        // return different text.
                        ret_str = "甲日申月為偏官，喜身旺合制，忌身弱正官，運亦然，尤忌再見七煞。<br>";
                        break;
                    case 1:
                        ret_str = "乙日申月為正官，喜身旺、露官透財、三合六合，忌七煞傷官。官愛多合。運身旺喜財，弱喜旺。忌劫財。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日為財官。丙見壬，七煞；丁見壬，正官。喜身旺露財官，忌傷七煞。運身旺喜財，弱喜旺。忌劫財。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日為長生財，喜財露，如柱中無財，便不是，只是傷官。月令宜時帶偏官及諸貴格。月令雖有長生水為財，內有戊土，為害。運喜行長生財為妙。身強喜財，弱喜旺。時偏官，喜合制，運忌正官身弱。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚日為建祿，辛為旺相。月令中別無可取為福，只是身強年長。頗宜時帶偏官，有合莫制，有制莫合。運忌正官。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日為印，喜露官透印，忌財。運亦如之。<br>";
                        break;
                    default:
                        ret_str = "【申月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // Has the same split as outer case 8, with separate passages for iRG 0 and 1 and
            // shared ones for the other pairs.
            case 9:
                switch (iRG) {
                    case 0:
                        ret_str = "甲日酉月為正官，喜身旺、露官見財、三合六合。忌七煞傷官。官愛多合。運身旺喜財、官，弱喜旺，忌七煞傷官。<br>";
                        break;
                    case 1:
                        ret_str = "乙日得酉月為偏官，喜身旺，有合莫制，有制莫合。忌身弱正官，運亦如之。再忌見七煞運。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日為財，喜身旺露財官、三合六合，忌刑衝破害，比肩、劫財。運身旺喜財，身弱喜旺。忌劫奪。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日為長生財，如柱中不帶財露，便不是，只是傷官。月令頗宜時帶偏官及諸貴格，偏官格喜合制。運身旺喜財，身弱喜旺，忌劫財。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚日為旺相，辛日為建祿，月中無物可取，只是身旺年長。頗宜時帶偏官及日時諸貴格。有偏官喜合或制，忌正官。運亦然。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日為印，喜露官透印，忌財，運亦如之。<br>";
                        break;
                    default:
                        ret_str = "【未月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // All five pairs share a passage; for example, (6, 10) and (7, 10) return the same
            // text.
            case 10:
                switch (iRG) {
                    case 0:
                    case 1:
                        ret_str = "甲乙日戌月為雜氣財，喜生旺財透，不透要衝。忌財伏無衝、比肩、羊刃。運亦然。<br>";
                        break;
                    case 2:
                    case 3:
                        ret_str = "丙丁日為自庫月，亦主身旺年長。戌中無物可取為福，只宜時帶諸貴格為妙。運亦然。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戌己日為雜氣印，喜正官印透，不透要衝。忌印伏無衝、有財傷印。運忌傷官、傷印。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚辛日為雜氣官，貴，要身旺印全。如官透，衝則用官；貴；印透，衝則用印，貴，不透要衝，忌官伏無衝。官愛多合。運身旺喜財、官，身弱喜旺，忌七煞傷官。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日為雜氣財，要身旺、財官雙全為貴。財透，衝則用財；官透，衝則用官，不透要衝，忌財伏無衝。運身旺喜財，身弱喜旺。忌劫奪。<br>";
                        break;
                    default:
                        ret_str = "【戌月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            // Splits the pair 2 and 3, while every other pair shares one passage.
            case 11:
                switch (iRG) {
                    case 0:
                    case 1:
                        ret_str = "甲乙日得亥月為印，喜露官透印為福，忌財。運亦然。<br>";
                        break;
                    case 2:
                        // Only iRG 2 lands here, because case 2 ends in its own break rather than
                        // falling into case 3.
                        ret_str = "丙日為偏官，有合莫制，有制莫合。喜身旺，忌身弱正官。歲運同。<br>";
                        break;
                    case 3:
                        ret_str = "丁日為正官，喜透財、露官、身旺，忌七煞傷官，多合。運亦然。<br>";
                        break;
                    case 4:
                    case 5:
                        ret_str = "戊己日為財，要財露身旺，忌羊刃、比肩。身弱，運亦然。<br>";
                        break;
                    case 6:
                    case 7:
                        ret_str = "庚辛日為長生之財，如柱中全無財露，只是傷官背祿。月令頗宜時帶偏官、日時諸貴格。喜財露自旺，忌無財身弱。運亦然。<br>";
                        break;
                    case 8:
                    case 9:
                        ret_str = "壬癸日，壬為建祿，癸為旺相，福無可取，只是身旺年久，頗宜時帶偏官及日時諸貴格。如得時偏官，運喜行合偏官，忌正官。<br>";
                        break;
                    default:
                        ret_str = "【亥月，數據獲取有誤。】<br>";
                        break;
                }
                break;
            default:
                // Reached for any iYZ outside 0 to 11, whatever iRG is; the inner switch is never
                // entered, so an out-of-range iRG is never checked in this case.
                ret_str = "【數據獲取有誤。】<br>";
                break;
        }
        // Every path assigns exactly one string, and each one ends in <br>, so results can be
        // placed one after another in HTML without adding separators.
        return ret_str;
    }
}
