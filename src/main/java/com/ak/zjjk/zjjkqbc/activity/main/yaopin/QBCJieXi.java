/*
 * Turns a JSON object of disease-detail sections into a list of keyed text nodes up to five levels
 * deep. Each node keeps its member's JSON text, and a member that is an object also gets child
 * nodes for its own members. init() parses the static json field, whose built-in text holds named
 * sections of paragraph arrays and nested objects; init(String) parses text passed in by the
 * caller. Both walk the same fixed chain of node types, QBCJiBingJiexi then JiBingJiexi1 through
 * JiBingJiexi4, with one hand-written loop per level. Arrays and scalars never get children, and
 * both methods catch every exception and return the list built up to that point.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Has no instance state. The only shared state is the public static json field, which the
 * no-argument init() reads each time it is called, so assigning that field changes what later
 * calls return.
 */
public class QBCJieXi {
    /**
     * 内置的疾病详情数据，由 init() 解析
     */

    public static String json = "{\n" +
            "                \"发病机制\": {\n" +
            "                    \"病因\": [\n" +
            "                        \"2型糖尿病的病因目前尚不明确。2型糖尿病的病因不是十分明确，现多认为是遗传或为多基因遗传异质性疾病，其危险因素包括老龄化、现代社会西方生活方式，如体力活动减少、超级市场高热量方便食品、可口可乐化以及肥胖等。\",\n" +
            "                        \"2型糖尿病的危险因素：\",\n" +
            "                        \"1.家族史\",\n" +
            "                        \"糖尿病患者的一级亲属即父母、兄弟姐妹等。糖尿病，尤其是占90%以上的2型糖尿病，是一种遗传倾向性疾病，常表现为家族聚集性。\",\n" +
            "                        \"2.肥胖\",\n" +
            "                        \"肥胖是发生2型糖尿病的一种重要危险因素，糖尿病的发生与肥胖的持续时间和最高肥胖程度密切相关。肥胖与糖尿病家族史合并存在则进一步协同增加2型糖尿病的危险性，在肥胖患者中，有的糖尿病家族史者2型糖尿病的风险高于糖尿病家族史者。\",\n" +
            "                        \"3.能量摄入增加和体力活动减少\",\n" +
            "                        \"两者同时存在常导致肥胖，促进2型糖尿病发生。此外，体力活动减少本身可导致组织（主要为肌肉组织）对胰岛素的敏感性下降。有报道在排除肥胖和年龄等因素情况下，缺乏体力劳动者或轻度体力劳动者2型糖尿病患病率是中度和重度体力劳动者的2倍。\",\n" +
            "                        \"4.人口老龄化\",\n" +
            "                        \"糖尿病的发病率随年龄的增长而增高。不论男女，20岁以下糖尿病患病率极低，40岁以上随年龄增长而明显上升，至60～70岁达高峰。年龄每增高10岁，糖尿病患病率约上升1%。\",\n" +
            "                        \"5.其他\",\n" +
            "                        \"除上述危险因素外，临床研究和流行病学调查显示：原发性高血压、高血脂、妊娠糖尿病患者及宫内和出生后生命早期营养不良的人群亦是发生2型糖尿病的高危人群。\"\n" +
            "                    ],\n" +
            "                    \"病理\": [\n" +
            "                        \"1.胰岛：(1)淀粉样变性；(2)胰岛纤维化；(3)B细胞数量正常或减少，胰岛素分泌功能降低；(4)胰高血糖素细胞相对增多。\",\n" +
            "                        \"2. 大动脉：(1)内皮细胞受损；(2)粥样硬化；(3)管腔狭窄与斑块形成。\",\n" +
            "                        \"3. 微血管：(1)PAS阳性物沉积与基底膜增厚；(2)弥漫性或结节性肾小球硬化，系膜基质和系膜细胞增多；(3)视网膜微血管玻璃样变性、硬化、基底膜增厚，微血管瘤、小静脉迂曲、渗出、黄斑水肿、新生血管形成和出血；(4)神经轴突变性、节段性或弥漫性脱髓鞘。\",\n" +
            "                        \"4. 其他组织：(1)脂肪肝；(2)脑萎缩；(3)脑梗死；(4)骨关节病变；(5)皮肤病变。\"\n" +
            "                    ]\n" +
            "                },\n" +
            "                \"治疗\": {\n" +
            "                    \"其他治疗\": [\n" +
            "                        \"1.改善血液流变学\",\n" +
            "                        \"可适当应用西洛他唑、胰激肽释放酶、噻氯匹定、2,5-二羟基苯磺酸（导升明）、小剂量阿司匹林、双嘧达莫（潘生丁）及中药如丹参和川芎等改善血液的高黏、高聚及高凝状态。\",\n" +
            "                        \"2.补充抗氧化剂\",\n" +
            "                        \"可适当补充抗氧化剂如维生素C、维生素E、β胡萝卜素及超氧化物歧化酶等，以减轻体内增加的自由基对组织的损伤。加强对慢性并发症的监测\",\n" +
            "                        \"（1）微血管并发症 主要包括糖尿病肾病和糖尿病视网膜病变。可通过定期尿蛋白测\",\n" +
            "                        \"定和眼科检查以早期诊断。\",\n" +
            "                        \"1）尿白蛋白测定：建议所有2型糖尿病和病程＞3年的1型糖尿病患者应每年进行尿白蛋白排泄率（UAER）筛选测定，增高者（UAER≥20μg/min或30mg/24h尿）应在3～6个月复查，如UAER 2次均为20～200μg/min则提示早期糖尿病肾病，此时加强干预治疗有助于阻止病情进展或使其逆转。\",\n" +
            "                        \"2）眼科检查：患者在视力明显下降或丧失之前，早期采取激光治疗可阻止或延缓病情进展，保护视力，因此建议所有糖尿病患者每年均应进行一次充分扩瞳后的检眼镜检查，简单的检眼镜检查可满意地发现早期糖尿病视网膜病变，必要时行眼底荧光造影，对指导治疗具有重要价值。眼科检查还有助于早期发现白内障、青光眼等其他眼部病变。\",\n" +
            "                        \"（2）大血管并发症 目前尚检测临床前期大血管病变的简便方法，有许多证据表明，有蛋白尿或微量白蛋白尿的患者发生心脑血管疾病及死亡的危险显著增加，应考虑所有糖尿病患者均面临发生大血管疾病的危险性增高。加强对大血管疾病危险因素如血糖（空腹血糖、餐后血糖和糖化血红蛋白）、血脂（胆固醇、甘油三酯、HDL和LDL）、血压、血液流变学、吸烟情况、肥胖等的监测并加以治疗和纠正十分必要。定期心电图检查可发现一些患者的痛性心肌缺血，甚至痛性心肌梗死。\",\n" +
            "                        \"（3）糖尿病足\",\n" +
            "                        \"伴下肢神经和血管疾病的患者是发生糖尿病足的高危患者。足部触诊有助于判断血管搏动和温度改变，如难触及动脉脉搏，可进一步行超声多普勒检查。每一例糖尿病患者应定期进行足部检查，检查内容应包括痛觉、温度觉、触觉、振动觉以及对压力的感受程度，观察足的外形如足趾外翻、鹰爪足等和有受力点的变化。80%的糖尿病足溃疡可通过找出高危患者和给予适当的护理教育而预防。\"\n" +
            "                    ],\n" +
            "                    \"一般治疗\": [\n" +
            "                        \"1.饮食治疗\",\n" +
            "                        \"（1） 查表或计算理想体重 理想体重（kg）＝身高（cm）－105。\",\n" +
            "                        \"（2） 每日总热量：1)成人休息状态105～126kJ/kg理想体重；2)轻体力劳动126～146kJ/kg；3)中度体力劳动146～167kJ/kg；4)重体力劳动167kJ/kg以上；5)青少年、孕妇、哺乳、营养不良、消瘦及伴消耗性疾病者酌情增加；6)肥胖者酌减。\",\n" +
            "                        \"（3） 热量分配：1)碳水化合物50%～60%，忌食蔗糖、葡萄糖、蜜糖及其制品；2)脂肪20%～25%，其中饱和脂肪酸＜10%，单不饱和脂肪酸10%～15%，其余由多不饱和脂肪酸补充，高胆固醇血症者限制胆固醇摄入（＜300mg/d）；3)蛋白质15%～20%（0.8～1.2g/kg），其中动物蛋白占1/3，肾病时限制其摄入量。\",\n" +
            "                        \"（4） 一般食谱：1)每克碳水化合物或蛋白质产热16.8kJ，每克脂肪产热37.8kJ；2)按每日三餐1/5、2/5、2/5或1/3、1/3、1/3分配，或按4餐1/7、2/7、2/7、2/7分配。\",\n" +
            "                        \"2. 运动治疗\",\n" +
            "                        \"（1） 有氧运动：1)60%最大耗氧量（VO2max）；2)运动VO2max60%时脉率＝170－年龄。\",\n" +
            "                        \"（2） 运动适应证：1)T2DM血糖在15mmol/L以下（尤其是肥胖者）；2)T1DM病情稳定（宜餐后进行）；3)餐前胰岛素皮下注射。\",\n" +
            "                        \"（3） 运动不适应证：1)T1DM病情未稳定；2)合并严重肾病；3)严重高血压或缺血性心脏病；4)眼底病变；5)糖尿病足；6)脑动脉硬化；7)严重骨质疏松；8)平衡功能障碍。\"\n" +
            "                    ],\n" +
            "                    \"治疗原则\": [\n" +
            "                        \"1．强调早期治疗和个体化控制目标与综合治疗。\",\n" +
            "                        \"2．强调由内分泌医师和护士、营养师、糖尿病教育者、心理学家等组成的团队治疗。\",\n" +
            "                        \"3．纠正代谢紊乱，维持良好的生活质量，保障儿童正常发育。\",\n" +
            "                        \"4．防止急性代谢紊乱并发症。\",\n" +
            "                        \"5． 预防和延缓慢性并发症。\"\n" +
            "                    ],\n" +
            "                    \"药物治疗\": [\n" +
            "                        \"1.口服降糖药物\",\n" +
            "                        \"高血糖的药物治疗多基于导致人类血糖升高的两个主要病理生理改变——胰岛素抵抗和胰岛素分泌受损。口服降糖药根据作用效果的不同，可以分为促胰岛素分泌(磺脲类、格列奈类、DPP-4抑制剂)和非促胰岛素分泌剂(双胍类、TZDs、α-糖苷酶抑制剂)。磺脲类和格列奈类直接刺激胰岛素分泌；DPP-4抑制剂通过减少体内GLP-1的分解而增加GLP-l浓度，从而促进胰岛素分泌；双胍类的主要药理作用为减少肝脏葡萄糖的输出；TZDs的主要药理作用为改善胰岛素抵抗；α-糖苷酶抑制剂的主要药理作用为延缓碳水化合物在肠道内的消化吸收。\",\n" +
            "                        \"（1）二甲双胍\",\n" +
            "                        \"目前临床上使用的双胍类药物主要是盐酸二甲双胍。双胍类药物主要药理作用是通过减少肝脏葡萄糖的输出和改善外周胰岛素抵抗而降低血糖。许多国家和国际组织制定的糖尿病指南中推荐二甲双胍作为2型糖尿病患者控制高血糖的一线用药和联合用药中的基础用药。单独使用二甲双胍不导致低血糖，但二甲双胍与胰岛素或促胰岛素分泌剂联合使用时可增加低血糖发生的危险性。二甲双胍的主要不良反应为胃肠道反应。从小剂量开始并逐渐加量是减少其不良反应的有效方法。双胍类药物罕见的严重不良反应是诱发乳酸性酸中毒。因此，双胍类药物禁用于肾功能不全(血肌酐水平男性＞1.5 mg/dl，女性＞1.4 mg/dl或肾小球滤过率(60 ml/min)、肝功能不全：严重感染、缺氧或接受大手术的患者。在造影检查使用碘化造影剂时，应暂时停用二甲双胍。\",\n" +
            "                        \"（2）磺脲类药物\",\n" +
            "                        \"磺脲类药物属于促胰岛素分泌剂，主要药理作用是通过刺激胰岛β细胞分泌胰岛素，增加体内的胰岛素水平而降低血糖。临床试验显示，磺脲类药物可以使HbA1c降低1％～2％，是目前许多国家和国际组织制定的糖尿病指南中推荐的控制2型糖尿病患者高血糖的主要用药。目前在我国上市的磺脲类药物主要为格列本脲、格列美脲、格列齐特、格列吡嗪和格列喹酮。磺脲类药物如果使用不当可以导致低血糖，特别是在老年患者和肝、肾功能不全者；磺脲类药物还可以导致体重增加。有肾功能轻度不全的患者，宜选择格列喹酮。患者依从性差时，建议每天只需服用1次的磺脲类药物。消渴丸是含有格列本脲和多种中药成分的固定剂量合剂。\",\n" +
            "                        \"（3）噻唑烷二酮类药物\",\n" +
            "                        \"噻唑烷二酮类药物(TZDS)主要通过增加靶细胞对胰岛素作用的敏感性而降低血糖。目前在我国上市的TZDs主要有马来酸罗格列酮和盐酸吡格列酮。\",\n" +
            "                        \"因罗格列酮的安全性问题尚存争议。其使用在我国受到较严格的限制。对于未使用过罗格列酮及其复方制剂的糖尿病患者，只能在法使用其他降糖药或使用其他降糖药法达到血糖控制目标的情况下。才可考虑使用罗格列酮及其复方制剂。对于已经使用罗格列酮及其复方制剂者，应评估其心血管疾病风险，在权衡用药利弊后决定是否继续用药。\",\n" +
            "                        \"（4）格列奈类药物\",\n" +
            "                        \"为非磺脲类的胰岛素促泌剂，我国上市的有瑞格列奈、那格列奈和米格列奈。本类药物主要通过刺激胰岛素的早期分泌而降低餐后血糖，具有吸收快、起效快和作用时间短的特点。\",\n" +
            "                        \"格列奈类药物的常见不良反应是低血糖和体重增加，但低血糖的风险和程度较磺脲类药物轻。\",\n" +
            "                        \"（5）α-糖苷酶抑制剂\",\n" +
            "                        \"α-糖苷酶抑制剂通过抑制碳水化合物在小肠上部的吸收而降低餐后血糖。适用于以碳水化合物为主要食物成分和餐后血糖升高的患者。国内上市的α-糖苷酶抑制剂有阿卡波糖、伏格列波糖和米格列醇。可与磺脲类、双胍类、TZDs或胰岛素合用。\",\n" +
            "                        \"（6）二肽基肽酶-4抑制剂\",\n" +
            "                        \"二肽基肽酶-4(DPP-4)抑制剂通过抑制DPP-4而减少GLP-1在体内的失活，增加GLP-1在体内的水平。GLP-1以葡萄糖浓度依赖的方式增强胰岛素分泌，抑制胰高血糖素分泌。目前在国内上市的DPP-4抑制剂为西格列汀、沙格列汀和维格列汀。\",\n" +
            "                        \"（7）胰高糖素样多肽-1受体激动剂\",\n" +
            "                        \"胰高糖素样多肽-1(GLP-1)受体激动剂通过激动GLP-1受体而发挥降低血糖的作用。GLP-1受体激动剂以葡萄糖浓度依赖的方式增强胰岛素分泌、抑制胰高血糖素分泌，并能延缓胃排空，通过中枢性的食欲抑制来减少进食量。目前国内上市的GLP-1受体激动剂为艾塞那肽和利拉鲁肽，均需皮下注射。\",\n" +
            "                        \"（8）胰岛素\",\n" +
            "                        \"胰岛素治疗是控制高血糖的重要手段。2型糖尿病患者由于口服降糖药的失效或存在口服药使用的禁忌证时，需使用胰岛素控制高血糖，以消除糖尿病的高血糖症状和减少糖尿病并发症发生的危险。在某些时候，尤其是病程较长时，胰岛素治疗可能是最主要的、甚至是必需的控制血糖措施。\",\n" +
            "                        \"医务人员和患者必须认识到，与口服药治疗相比，胰岛素治疗涉及更多的环节，如药物选择、治疗方案、注射装置、注射技术、自我血糖监测、根据血糖监测结果所采取的行动等。胰岛素治疗要比口服药治疗更需要医务人员和患者间的合作。开始胰岛素治疗后应继续指导患者坚持饮食控制和运动，并加强对患者的教育和指导，鼓励和指导患者进行自我血糖监测。并掌握根据血糖监测结果来适当调节胰岛素剂量的技能，以控制高血糖和预防低血糖的发生。所有开始胰岛素治疗的患者都应接受教育，以了解低血糖发生的危险因素、症状以及自救措施。\",\n" +
            "                        \"1) 2型糖尿病患者在生活方式和口服降糖药联合治疗的基础上，如果血糖仍然未达到控制目标，即可开始口服药和胰岛素的联合治疗。一般经过较大剂量多种口服药联合治疗后HbA1c仍大于7.0％时，就可以考虑启动胰岛素治疗；\",\n" +
            "                        \"2)对新发病且与1型糖尿病鉴别困难的消瘦的糖尿病患者，应该把胰岛素作为一线治疗药物；\",\n" +
            "                        \"在糖尿病病程中(包括新诊断的2型糖尿病患者)，出现明显诱因的体重显著下降时，应该尽早使用胰岛素治疗；\",\n" +
            "                        \"3)根据患者的具体情况，可选用基础胰岛素或预混胰岛素起始胰岛素治疗。\"\n" +
            "                    ],\n" +
            "                    \"手术治疗\": [\n" +
            "                        \"1.原理：(1)通过外科手术切除部分胃或肠，减少食物的摄入与吸收；(2)减少胰岛素抵抗；(3)增强胰岛素分泌。\",\n" +
            "                        \"2. 手术方式 (1) “Y”型胃肠短路术；(2)改良简易型胃肠短路术；(3)胆胰旷置术；(4)十二指肠转位术；(5)管状胃胃切除术；(6)可调性胃绑带术。\",\n" +
            "                        \"3. 建议适应证 (1)体重指数大于28kg/m2；(2)男性腰围大于90cm、女性大于80cm者；(3)年龄不大于65岁，糖尿病病程少于15年，胰岛储备功能（C肽）在正常下限的1/2以上，严重的精神障碍或智力障碍。\",\n" +
            "                        \"4. 术后并发症：(1)胃下垂；(2)出口梗阻；(3)食管和胃小囊扩张；(4)胃壁侵蚀与胃壁坏死等。\"\n" +
            "                    ]\n" +
            "                },\n" +
            "                \"常见并发症\": [\n" +
            "                    \"糖尿病急性并发症的表现\",\n" +
            "                    \"糖尿病酮症酸中毒\",\n" +
            "                    \"糖尿病患者在感染、应激、创伤等诱因下出现多尿、烦渴、多饮、恶心、呕吐、意识模糊或丧失、深大呼吸，呼气中有酮味（烂苹果气味），实验室检查发现血糖多为16.7～33.3mmol/L，尿酮体阳性。血气分析示血pH ＜7.35，CO2结合力降低，碱剩余负值增大。\",\n" +
            "                    \"高血糖高渗综合征\",\n" +
            "                    \"起病时明显多饮、多尿、脱水、食欲下降，患者逐步嗜睡、幻觉、定向障碍、偏盲、抽搐、昏迷等。血糖33.3～66.6mmol/L，血渗透压高达330～460mOsm/kg，血钠高达155mmol/L，尿酮体阴性或弱阳。\",\n" +
            "                    \"糖尿病乳酸性酸中毒：本征在有效循环血容量明显不足或缺氧状况下易诱发。老年患者使用双胍类药物，特别是苯乙双胍时乳酸酸中毒的危险性明显升高。\",\n" +
            "                    \"反应性低血糖症：T2DM早期由于胰岛素分泌高峰延迟，餐后3～5h血浆胰岛素不适当地升高，引起反应性低血糖，多出现在延迟餐后或下一餐前，可为T2DM首发症状。\",\n" +
            "                    \"糖尿病慢性并发症的表现。\",\n" +
            "                    \"大血管病变。包括：1）冠心病，与非糖尿病人群相比，糖尿病患者冠状动脉粥样硬化的患病率较高，发病年龄小，病情进展快，心肌梗死的发生率高，死亡率也明显升高。2） 脑卒中，脑动脉受累时，出血性或缺血性脑血管病患病率上升，脑卒中发生率亦明显升高，是引起DM患者致死、致残的重要原因。 3） 外周血管病变，肢体外周动脉粥样硬化常累及下肢动脉，表现为下肢疼痛、间歇性跛行、肢体发冷等感觉异常，体检可发现足背动脉搏动减弱或消失。\",\n" +
            "                    \"微血管病变。包括： 1）糖尿病视网膜病变,是DM患者失明的重要原因。 2） 糖尿病肾病，临床可将DN分为3期。临床肾病前期，出现微量白蛋白尿，尿白蛋白排泄率在20～199μg/min（正常人＜10μg/min）；临床肾病期，尿白蛋白排泄率 ＞300μg/24h，或尿蛋白总量 ＞0.5/24h，肾小球滤过率下降，可伴有水肿和高血压，肾功能逐渐减退；肾功能衰竭期，血肌酐、尿素氮升高，血压升高。3）糖尿病神经病变，主要为糖尿病周围神经病变和自主神经病变两类，其中周围神经病变最常见。可累及感觉神经，通常为对称性，以肢端末梢袜套样或手套状感觉异常多见。下肢较上肢严重，可出现麻木、烧灼、疼痛、针刺等感觉异常。运动神经受累时可出现肌力减弱，肌萎缩或消失。单一颅神经损害较少，其中以动眼神经麻痹最多见，其次为外周神经麻痹。自主神经病变可损及心血管、胃肠、泌尿生殖系统。临床表现有直立性低血压、持续心动过速、心搏间距延长等心血管自主功能失调，胃排空延迟、腹泻、便秘等胃肠功能失调。以及尿潴留、尿失禁、男性勃起功能障碍等。\",\n" +
            "                    \"糖尿病足：下肢远端外周血管病变、末梢神经病变以及感染造成足部溃疡，不易愈合、是截肢、致残的重要原因。严重者因神经营养不良和外伤，可引起Chatcot关节。\",\n" +
            "                    \"糖尿病合并症的表现。\",\n" +
            "                    \"胆囊炎和胆石症：DM患者由于肥胖和脂质代谢紊乱，合并胆囊炎、胆石症的比率很高，胆囊炎和胆石症急性发作时，可引起恶心、呕吐、右上腹痛等相应症状。\",\n" +
            "                    \"感染：DM患者免疫功能差，易并发感染，且感染不易控制。此外，特异性细菌感染，如结核的发生率亦高。\",\n" +
            "                    \"其他合并高血压、脂质代谢紊乱、高胰岛素血症、高尿酸血症、高凝状态、肥胖的比率较高。\"\n" +
            "                ],\n" +
            "                \"诊断\": {\n" +
            "                    \"病史要点\": [\n" +
            "                        \"多见于40岁以上伴肥胖者；起病缓慢。\"\n" +
            "                    ],\n" +
            "                    \"鉴别诊断\": [\n" +
            "                        \"1. 排除继发性糖尿病和应激性高血糖症。\",\n" +
            "                        \"2. 与特异型糖尿病的鉴别：(1)胰源性糖尿病；(2)肝肝源性糖尿病；(3)内分泌疾病（肢端肥大症、Cushing综合征、胰高血糖素瘤、嗜铬细胞瘤、甲状腺功能亢进、生长抑素瘤、醛固酮瘤）；(4)药物；(5)应激性高血糖症。\",\n" +
            "                        \"3. T1DM与T2DM的鉴别见表1。\",\n" +
            "                        \"表1 1型糖尿病与T2DM的鉴别\",\n" +
            "                        \"<table><tr><td></td><td>T1DM</td><td>T2DM</td></tr><tr><td>起病年龄及其峰值</td><td>多＜25岁，12～14岁</td><td>多＞40岁，60～65岁</td></tr><tr><td>起病方式</td><td>多急剧，少数缓慢</td><td>缓慢</td></tr><tr><td>起病时体重</td><td>多正常或<a pedia_type=\\\"symptom\\\" pedia_id=\\\"6ad5d9c66563bc7c4ac5511aebc85001\\\">消瘦</a></td><td>多超重或肥胖</td></tr><tr><td>“三多一少”症群</td><td>常典型</td><td>不典型，或症状</td></tr><tr><td>急性并发症</td><td>易发生<a pedia_type=\\\"symptom\\\" pedia_id=\\\"3c5d60ca8df22b0156874328e4a844cb\\\">酮症酸中毒</a></td><td>可发生高渗性高血糖状态</td></tr><tr><td>慢性并发症</td><td></td><td></td></tr><tr><td>肾病</td><td>35%～40%，主要死因</td><td>5%～10%</td></tr><tr><td>心血管病</td><td>较少</td><td>＞70%，主要死因</td></tr><tr><td>脑血管病</td><td>较少</td><td>较多</td></tr><tr><td>胰岛素及<a pedia_type=\\\"check\\\" pedia_id=\\\"306b1ca2127114c6d7bda0e231da41e9\\\">C肽</a>试验</td><td>低下或缺乏</td><td>峰值延迟或不足</td></tr><tr><td>胰岛素治疗及反应</td><td>依赖外源性胰岛素生存</td><td>生存不依赖胰岛素</td></tr></table>\",\n" +
            "                        \"4. 夜间与黎明高血糖需与低血糖后高血糖的鉴别\",\n" +
            "                        \"(1)黎明现象：1)每天黎明后（清晨5:00～8:00）出现的血糖升高；2)出现高血糖前的午夜低血糖，不存在低血糖后高血糖反应；3)血糖波动性增大；4)升高血糖的激素（生长激素、糖皮质激素和儿茶酚胺等）分泌增加，血糖控制不良。\",\n" +
            "                        \"(2)低血糖后高血糖现象：1)监测凌晨0:00～4:00的２～３次血糖偏低或低于正常；2)或先出现低血糖，随后出现高血糖。\"\n" +
            "                    ],\n" +
            "                    \"查体要点\": [\n" +
            "                        \"1.一般情况\",\n" +
            "                        \"身高体重，计算体重指数BMI（BMI=体重（kg）/身高（㎡）,腰围，臀围，血压，有皮肤水肿、溃烂、水疱、皮肤痛温觉、触觉、震动感，有端坐呼吸，有淋巴结肿大。\",\n" +
            "                        \"1．心血管系统\",\n" +
            "                        \"心脏的大小、心音、心律，心率、心脏杂音、有功能不全的表现。\",\n" +
            "                        \"2．呼吸系统\",\n" +
            "                        \"注意呼吸音、有啰音等。\",\n" +
            "                        \"3．消化系统\",\n" +
            "                        \"注意有腹部压痛、肝脾肿大。\",\n" +
            "                        \"4．脊柱四肢\",\n" +
            "                        \"注意四肢肌力是否对称、有肌萎缩、足背动脉搏动、关节有畸形。\"\n" +
            "                    ],\n" +
            "                    \"辅助检查\": {\n" +
            "                        \"实验室检查\": [\n" +
            "                            \"1.尿糖\",\n" +
            "                            \"(1)尿糖阳性： 1)诊断线索，但非依据；2)阴性不能排除糖尿病。\",\n" +
            "                            \"(2)肾脏疾患： 1)肾糖阈升高；2)血糖升高而尿糖阴性。\",\n" +
            "                            \"(3) 妊娠期糖尿：1)肾糖阈降低；2)血糖正常而尿糖阳性。\",\n" +
            "                            \"2. 尿酮体\",\n" +
            "                            \"(1)阳性：1)高血糖控制不满意；2)酮症酸中毒。\",\n" +
            "                            \"(2)阴性：1)硝基氢氰酸盐法测定的乙酰乙酸和丙酮呈阳性反应；2)阴性不能排除酮症。\",\n" +
            "                            \"3.血糖\",\n" +
            "                            \"(1)测定意义：1)代表瞬间血糖水平（点值血糖）；2)影响因素较多。\",\n" +
            "                            \"(2)不同血标本的血糖差异：1)静脉血浆或血清糖比静脉全血的血糖高15%；2)毛细血管全血血糖在空腹时与静脉全血血糖相等，在餐后2h内比静脉全血血糖高；3)静脉血浆与血清血糖相等，但前者相对稳定。\",\n" +
            "                            \"（3） 测定时间：1)血标本采集后应即刻保藏于冰箱内或立即或1h内送检；2)血葡萄糖在室温下每小时约降低7mg/dl，4℃时每小时降低2mg/dl。\",\n" +
            "                            \"4. HbA1c：(1)正常值4.0%～6.0%；(2)反映取血前8～12周平均血糖水平；(3)与点值血糖相互补充，作为血糖控制的监测指标；(4)在严格和统一技术标准前提下，可作为糖尿病的诊断依据。\",\n" +
            "                            \"5. 果糖胺：(1)正常1.5～2.4mmol/L（血白蛋白50g/L时）；(2)反映近2～3周的平均血糖水平；(3)不作为糖尿病诊断依据。\",\n" +
            "                            \"6. 葡萄糖耐量试验\",\n" +
            "                            \"(1)口服葡萄糖耐量试验（OGTT）\",\n" +
            "                            \"1)用于血糖高于正常但未达到诊断标准者（ADA提出废止OGTT诊断糖尿病的建议）；\",\n" +
            "                            \"2)不限制饮食和正常体力活动3天；\",\n" +
            "                            \"3)避免使用影响糖代谢的酒精和药物，试验前禁食＞10h（其间可饮水）；\",\n" +
            "                            \"4)取空腹血，饮用含75g葡萄糖（或82.5g一水单糖）液250～300ml（5min内饮完，儿童1.75g/kg）；\",\n" +
            "                            \"5)从饮第一口糖水开始计时，于30min、60min、120min和180min分别抽静脉血查血糖（简化可于服糖后60min和120min取血；\",\n" +
            "                            \"6)影响因素（饮食、营养、体力活动、精神因素、妊娠、老年人、肠吸收功能、药物、应激和疾病）。\",\n" +
            "                            \"(2)静注葡萄糖耐量试验\",\n" +
            "                            \"1)适用于胃切除术后、胃空肠吻合术后及吸收不良者；\",\n" +
            "                            \"2)静注50%葡萄糖（0.5g/kg，2～3min注完）；\",\n" +
            "                            \"3)以开始注射至注射完毕之间的任何时间为零点，每5min（或10min）取测静脉血糖1次，共90min；\",\n" +
            "                            \"4)将血糖值绘在半对数纸上，找出从某一血糖值下降50%的时间（T1/2）；\",\n" +
            "                            \"5)K（每分钟血糖下降百分数）＝（0.693/T1/2）×100；6)K＝1表示每分钟血糖浓度下降1%，K值＞1.5为正常，1.0～1.5为可疑糖尿病，＜1.0可诊断为糖尿病。\"\n" +
            "                        ],\n" +
            "                        \"其他检查\": [\n" +
            "                            \"血管超声、心电图、超声心电图、运动负荷试验等了解大血管及心脏状况。\"\n" +
            "                        ],\n" +
            "                        \"影像学检查\": [\n" +
            "                            \"糖尿病足伴骨髓炎者可行局部X线检查了解有骨质破坏或死骨片。\"\n" +
            "                        ]\n" +
            "                    },\n" +
            "                    \"症状要点\": [\n" +
            "                        \"1.“三多一少”：(1)多尿；(2)多饮；(3)多食；(4)消瘦。\",\n" +
            "                        \"2.其他首发症状：(1)视力模糊；(2)皮肤瘙痒；(3)外阴瘙痒；(4)心脑血管事件；(5)高渗性高血糖状态或酮症酸中毒；(6)顽固性感染。\"\n" +
            "                    ]\n" +
            "                },\n" +
            "                \"随访\": [\n" +
            "                    \"1.定期检查项目与检查周期\",\n" +
            "                    \"每3～6个月定期复查HbAlc，了解血糖总体控制情况，每年1～2次的全面检查，了解心、肾、神经和眼底的情况。\",\n" +
            "                    \"2.出院应当注意的问题\",\n" +
            "                    \"定时定量进食，运动时调整饮食和胰岛素用量，自我监测血糖，随身携带糖尿病卡片（注明姓名、地址、亲友电话、所患疾病，如果出现低血糖昏迷时，可以采取的措施等。\"\n" +
            "                ],\n" +
            "                \"概述\": {\n" +
            "                    \"ICD编码\": \"E11\",\n" +
            "                    \"英文名称\": [\n" +
            "                        \"diabetes mellitus type 2\"\n" +
            "                    ],\n" +
            "                    \"简介\": [\n" +
            "                        \"近年来, 由于人们生活水平的提高、生活方式的改变、人口老龄化及肥胖等因素，糖尿病的发病率在世界各国，尤其在发展中国家迅速增长。糖尿病已成为一种严重危害人类健康的常见多发的慢性代谢性疾病。2型糖尿病是主要类型，占所有糖尿病患者的90 %以上。2013年最新的中国流行病学显示：中国成人糖尿病患病率已上升至11.6%（其中男性的患病率为12.1%，女性患病率为11%），糖尿病前期患病率上升至50.1%（其中男性患病率为52.1%，女性患病率为48.1%）。城市居民与农村居民患病率均在上升，分别为14.3%和10.3%。我国已成为世界上糖尿病患病人数最多的国家。\"\n" +
            "                    ],\n" +
            "                    \"标准名称\": \"2型糖尿病\",\n" +
            "                    \"别名\": [\n" +
            "                        \"糖尿病\"\n" +
            "                    ],\n" +
            "                    \"就诊科室\": [\n" +
            "                        \"内分泌科\"\n" +
            "                    ],\n" +
            "                    \"缩写名\": [\n" +
            "                        \"T2DM\"\n" +
            "                    ]\n" +
            "                },\n" +
            "                \"预后\": [\n" +
            "                    \"1.糖尿病是一种尚不能根治但可以良好控制的疾病，运用好现在的治疗方法，绝大多数患者可以如正常人一样生活、工作。\",\n" +
            "                    \"2.糖尿病可导致严重的并发症，这些并发症可使患者丧失劳动力，甚至引起死亡。这些并发症中有的可以避免、有的可以治好、有的可以改善、有的发展相当缓慢。并发症的发生、发展和带来的后果的严重性与否，直接或间接地与糖尿病控制好坏有关。\",\n" +
            "                    \"3.很多糖尿病患者并任何症状，不少患者一发现有糖尿病就已经有了糖尿病并发症。\",\n" +
            "                    \"4.糖尿病并发症的发生和发展除与高血糖有关外，还与其他因素有关，如高血压、高血脂、肥胖、过少参加体力劳动、饮食结构、遗传等。在这些因素中，有的完全可以控制，有的可以部分控制，有的则不能控制。控制糖尿病的危险因素是非常重要的。\"\n" +
            "                ],\n" +
            "                \"预防\": [\n" +
            "                    \"1.一级预防\",\n" +
            "                    \"一级预防措施的对象是一般人群，目的是控制各种危险因素，降低糖尿病的发病率，一级预防措施包括：\",\n" +
            "                    \"（1）健康教育：糖尿病的人群预防是病因预防；\",\n" +
            "                    \"（2）预防和控制肥胖；\",\n" +
            "                    \"（3）加强体育锻炼和体力活动；\",\n" +
            "                    \"（4）提倡膳食平衡，提倡膳食平衡首先要调节饮食，避免能量的过分摄入；\",\n" +
            "                    \"（5）戒烟、限酒。\",\n" +
            "                    \"2.二级预防\",\n" +
            "                    \"二级预防就是针对高危人群的预防。通过定期筛查尽量做到糖尿病的早期发现、早诊断和早治疗，预防延缓糖尿病及其并发症的发生和进展。\",\n" +
            "                    \"3.三级预防\",\n" +
            "                    \"针对患者的预防措施，强调糖尿病规范的治疗和疾病管理。通过对糖尿病患者进行规范的治疗和管理，预防并发症的发生，提高生命质量。\"\n" +
            "                ]\n" +
            "            }\n" +
            "        ";

    /**
     * Parses the given JSON object text into the same tree shape as init(), with two differences.
     * Here a member whose value is an empty string is skipped at every level, and each member's
     * shape is read from its parsed value, so a string member stays a leaf whatever its text. This
     * method never throws. Any exception, from malformed text or otherwise, is printed and the
     * list built so far is returned.
     */
    public static ArrayList<QBCJiBingJiexi> init(String json) {
        // The result list starts empty and is returned on every path, never null. If the parse
        // fails before any member is added, the caller gets an empty list rather than an
        // exception.
        ArrayList<QBCJiBingJiexi> mJiBingJiexis = new ArrayList<>();
        try {
            // The top level must be a JSON object. A null argument, or text that does not start as
            // an object, throws here and lands in the catch below, which yields an empty list.
            JSONObject data = new JSONObject(json);

            // The output list follows the order in which keys() hands back the members. Nothing
            // here sorts them, so callers that show the nodes in sequence inherit that order.
            for (Iterator<String> iterator = data.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                // getString returns the member as text, so a nested object or array comes back as
                // its JSON text. That text is what every node keeps in value, whether or not the
                // node later gets children.
                String value = data.getString(key);

                QBCJiBingJiexi mJiBingJiexi = new QBCJiBingJiexi();
                mJiBingJiexi.key = key;
                mJiBingJiexi.value = value;
                // The child list is created before the emptiness check, so a node that ends up a
                // leaf carries an empty list, not null. Callers can iterate it without a null
                // test.
                mJiBingJiexi.jiBingJiexi1 = new ArrayList<>();

                // An empty value drops the whole entry, because the add at the end of this block
                // sits inside this check.
                if (!TextUtils.isEmpty(mJiBingJiexi.value)) {
                    // The member is read again as a value only to learn its shape. An object gets
                    // child nodes, while an array or a scalar stays a leaf.
                    Object json1 = data.get(key);

                    // Only an object produces children. For the built-in data, the top-level
                    // section 发病机制 is an object, so it gets two JiBingJiexi1 children, 病因 and 病理,
                    // each holding its array text.
                    if (json1 instanceof JSONObject) {
                        JSONObject jsonObject1 = (JSONObject) json1;
                        for (Iterator<String> iterator1 = jsonObject1.keys(); iterator1.hasNext(); ) {
                            String key1 = iterator1.next();
                            // Same coercion as at the top level: a nested object or array arrives
                            // here as its JSON text.
                            String value1 = jsonObject1.getString(key1);

                            // Same pattern one level down. Each level repeats the read-text,
                            // read-value and expand steps, with only the node type changing.
                            QBCJiBingJiexi.JiBingJiexi1 mJiBingJiexi1 = new QBCJiBingJiexi.JiBingJiexi1();
                            mJiBingJiexi1.key = key1;
                            mJiBingJiexi1.value = value1;
                            // As above, the empty child list is set even when this node turns out
                            // to be a leaf.
                            mJiBingJiexi1.jiBingJiexi2 = new ArrayList<>();

                            if (!TextUtils.isEmpty(mJiBingJiexi1.value)) {
                                Object json2 = jsonObject1.get(key1);

                                // An object one level further down produces JiBingJiexi2 children.
                                // With the built-in data, 诊断 then 辅助检查 is the only path that
                                // reaches this branch, giving children 实验室检查, 其他检查 and 影像学检查.
                                if (json2 instanceof JSONObject) {
                                    JSONObject jsonObject2 = (JSONObject) json2;
                                    for (Iterator<String> iterator2 = jsonObject2.keys(); iterator2.hasNext(); ) {
                                        String key2 = iterator2.next();
                                        // Each level reads its member as text first and decides on
                                        // children afterwards, so value is filled even for nodes
                                        // that later get a child list.
                                        String value2 = jsonObject2.getString(key2);
                                        QBCJiBingJiexi.JiBingJiexi2 mJiBingJiexi2 = new QBCJiBingJiexi.JiBingJiexi2();
                                        mJiBingJiexi2.key = key2;
                                        mJiBingJiexi2.value = value2;
                                        mJiBingJiexi2.jiBingJiexi3 = new ArrayList<>();


                                        // As at the top level, an empty value means the node is
                                        // not added.
                                        if (!TextUtils.isEmpty(mJiBingJiexi2.value)) {
                                            // As above, the member is fetched again as a value
                                            // only to see whether it is an object. A string member
                                            // therefore stays a leaf even if its text would parse
                                            // as JSON.
                                            Object json3 = jsonObject2.get(key2);

                                            if (json3 instanceof JSONObject) {
                                                JSONObject jsonObject3 = (JSONObject) json3;
                                                for (Iterator<String> iterator3 = jsonObject3.keys(); iterator3.hasNext(); ) {
                                                    String key3 = iterator3.next();
                                                    // Text of the fourth-level member, coerced in the
                                                    // same way as at the levels above.
                                                    String value3 = jsonObject3.getString(key3);
                                                    QBCJiBingJiexi.JiBingJiexi3 mJiBingJiexi3 = new QBCJiBingJiexi.JiBingJiexi3();
                                                    mJiBingJiexi3.key = key3;
                                                    mJiBingJiexi3.value = value3;
                                                    // This is the last level that gets a child list. A
                                                    // JiBingJiexi4 node is given none, so any object
                                                    // nested below it stays only as text in that node's
                                                    // value.
                                                    mJiBingJiexi3.jiBingJiexi4 = new ArrayList<>();

                                                    if (!TextUtils.isEmpty(mJiBingJiexi3.value)) {
                                                        Object json4 = jsonObject3.get(key3);

                                                        // Deepest expansion. For the built-in data this
                                                        // branch is never reached, because no object sits
                                                        // this far down.
                                                        if (json4 instanceof JSONObject) {
                                                            JSONObject jsonObject4 = (JSONObject) json4;
                                                            for (Iterator<String> iterator4 = jsonObject4.keys(); iterator4.hasNext(); ) {
                                                                String key4 = iterator4.next();
                                                                // Leaf text. Because no JSONObject check follows for
                                                                // JiBingJiexi4, nested objects here are kept as JSON
                                                                // text only.
                                                                String value4 = jsonObject4.getString(key4);
                                                                QBCJiBingJiexi.JiBingJiexi4 mJiBingJiexi4 = new QBCJiBingJiexi.JiBingJiexi4();
                                                                mJiBingJiexi4.key = key4;
                                                                mJiBingJiexi4.value = value4;
                                                                // Leaves are filtered on emptiness too, so no level
                                                                // of the tree keeps a node whose value is an empty
                                                                // string.
                                                                if (!TextUtils.isEmpty(mJiBingJiexi4.value)) {
                                                                    mJiBingJiexi3.jiBingJiexi4.add(mJiBingJiexi4);
                                                                }
                                                            }
                                                        } else if (json3 instanceof JSONArray) {
                                                            JSONArray array = (JSONArray) json3;
                                                        }

                                                        // Each node is added to its parent only after its
                                                        // own children are filled, so every node in the
                                                        // result already holds its full subtree.
                                                        mJiBingJiexi2.jiBingJiexi3.add(mJiBingJiexi3);
                                                    }
                                                }
                                            } else if (json3 instanceof JSONArray) {
                                                JSONArray array = (JSONArray) json3;
                                            }

                                            // Added only when the value is non-empty, and after
                                            // its subtree is built.
                                            mJiBingJiexi1.jiBingJiexi2.add(mJiBingJiexi2);
                                        }
                                    }
                                } else if (json2 instanceof JSONArray) {
                                    JSONArray array = (JSONArray) json2;
                                }

                                // Added only when the value is non-empty, and after its subtree is
                                // built, matching the other levels.
                                mJiBingJiexi.jiBingJiexi1.add(mJiBingJiexi1);
                            }
                        }
                    } else if (json1 instanceof JSONArray) {
                        JSONArray array = (JSONArray) json1;
                    }

                    // The top-level node joins the result only after its whole subtree is built.
                    // An exception partway through a member's subtree therefore leaves that member
                    // out entirely.
                    mJiBingJiexis.add(mJiBingJiexi);
                }
            }
        } catch (Exception e) {
            // Any failure is only printed. Whatever top-level nodes were added before it stay in
            // the returned list.
            e.printStackTrace();
        }
        // Returns the partial or complete list. No flag tells the caller whether parsing stopped
        // early.
        return mJiBingJiexis;
    }

    /**
     * Parses the static json field into the same tree as init(String), but it learns each member's
     * shape by tokenizing that member's text again rather than reading the parsed value. Array
     * text such as the 病因 paragraphs reparses to a JSONArray and stays a leaf. A scalar such as
     * 概述's ICD编码 text E11 reparses to a non-object and stays a leaf. Object text reparses to a
     * JSONObject and is expanded. Empty values are not filtered: tokenizing empty text throws a
     * JSONException, which stops the walk and returns only the members added before it.
     */
    public static ArrayList<QBCJiBingJiexi> init() {
        // Same contract as in init(String): the list is never null and may be partial.
        ArrayList<QBCJiBingJiexi> mJiBingJiexis = new ArrayList<>();
        try {
            // Reads the static field at call time, so each call reflects the field's current
            // contents.
            JSONObject data = new JSONObject(json);

            for (Iterator<String> iterator = data.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                // Coerced text of the member: a nested object or array becomes its compact JSON
                // text, which the tokenizer below parses again.
                String value = data.getString(key);

                QBCJiBingJiexi mJiBingJiexi = new QBCJiBingJiexi();
                mJiBingJiexi.key = key;
                mJiBingJiexi.value = value;
                // The child list is set before any parsing, so leaves carry an empty list, not
                // null.
                mJiBingJiexi.jiBingJiexi1 = new ArrayList<>();

                // Reparses the text just read to find its shape. Tokenizing parses the whole
                // subtree again at each level, so deeper text is parsed once per level above it.
                // Empty text throws here instead of being skipped.
                Object json1 = new JSONTokener(mJiBingJiexi.value).nextValue();

                // With the built-in data, 发病机制, 治疗, 诊断 and 概述 are objects and expand. 常见并发症, 随访,
                // 预后 and 预防 are arrays and stay leaves, each keeping its paragraph array as text.
                if (json1 instanceof JSONObject) {
                    JSONObject jsonObject1 = (JSONObject) json1;
                    for (Iterator<String> iterator1 = jsonObject1.keys(); iterator1.hasNext(); ) {
                        String key1 = iterator1.next();
                        String value1 = jsonObject1.getString(key1);

                        QBCJiBingJiexi.JiBingJiexi1 mJiBingJiexi1 = new QBCJiBingJiexi.JiBingJiexi1();
                        mJiBingJiexi1.key = key1;
                        // Same text-then-retokenize pattern one level down.
                        mJiBingJiexi1.value = value1;
                        mJiBingJiexi1.jiBingJiexi2 = new ArrayList<>();


                        // Under 概述, the 标准名称 and ICD编码 strings reparse to non-objects, so they
                        // become leaves alongside the array members.
                        Object json2 = new JSONTokener(mJiBingJiexi1.value).nextValue();

                        if (json2 instanceof JSONObject) {
                            JSONObject jsonObject2 = (JSONObject) json2;
                            for (Iterator<String> iterator2 = jsonObject2.keys(); iterator2.hasNext(); ) {
                                String key2 = iterator2.next();
                                String value2 = jsonObject2.getString(key2);
                                // For the built-in data, this is reached only under 诊断 then 辅助检查.
                                // That creates JiBingJiexi2 nodes 实验室检查, 其他检查 and 影像学检查, each
                                // holding array text.
                                QBCJiBingJiexi.JiBingJiexi2 mJiBingJiexi2 = new QBCJiBingJiexi.JiBingJiexi2();
                                mJiBingJiexi2.key = key2;
                                mJiBingJiexi2.value = value2;
                                mJiBingJiexi2.jiBingJiexi3 = new ArrayList<>();

                                // Every JiBingJiexi2 value in the built-in data is array text, so
                                // this never yields an object for it. No JiBingJiexi3 node is
                                // created, and those child lists stay empty.
                                Object json3 = new JSONTokener(mJiBingJiexi2.value).nextValue();

                                if (json3 instanceof JSONObject) {
                                    JSONObject jsonObject3 = (JSONObject) json3;
                                    for (Iterator<String> iterator3 = jsonObject3.keys(); iterator3.hasNext(); ) {
                                        String key3 = iterator3.next();
                                        String value3 = jsonObject3.getString(key3);
                                        QBCJiBingJiexi.JiBingJiexi3 mJiBingJiexi3 = new QBCJiBingJiexi.JiBingJiexi3();
                                        mJiBingJiexi3.key = key3;
                                        mJiBingJiexi3.value = value3;
                                        // Last level given a child list. JiBingJiexi4 nodes get
                                        // none, so objects nested deeper remain only as text.
                                        mJiBingJiexi3.jiBingJiexi4 = new ArrayList<>();

                                        // Same retokenizing step. As at every level of this
                                        // method, an empty value here throws and ends the whole
                                        // parse.
                                        Object json4 = new JSONTokener(mJiBingJiexi3.value).nextValue();

                                        if (json4 instanceof JSONObject) {
                                            JSONObject jsonObject4 = (JSONObject) json4;
                                            for (Iterator<String> iterator4 = jsonObject4.keys(); iterator4.hasNext(); ) {
                                                String key4 = iterator4.next();
                                                String value4 = jsonObject4.getString(key4);
                                                QBCJiBingJiexi.JiBingJiexi4 mJiBingJiexi4 = new QBCJiBingJiexi.JiBingJiexi4();
                                                mJiBingJiexi4.key = key4;
                                                // Unlike init(String), this method adds the leaf
                                                // even when its value is empty.
                                                mJiBingJiexi4.value = value4;
                                                mJiBingJiexi3.jiBingJiexi4.add(mJiBingJiexi4);
                                            }
                                        } else if (json3 instanceof JSONArray) {
                                            JSONArray array = (JSONArray) json3;
                                        }

                                        // Added after its children, with no emptiness filter.
                                        mJiBingJiexi2.jiBingJiexi3.add(mJiBingJiexi3);
                                    }
                                } else if (json3 instanceof JSONArray) {
                                    JSONArray array = (JSONArray) json3;
                                }

                                // Added after its subtree is built, with no emptiness filter.
                                mJiBingJiexi1.jiBingJiexi2.add(mJiBingJiexi2);
                            }
                        } else if (json2 instanceof JSONArray) {
                            JSONArray array = (JSONArray) json2;
                        }

                        // Added after its subtree is built, with no emptiness filter.
                        mJiBingJiexi.jiBingJiexi1.add(mJiBingJiexi1);
                    }
                } else if (json1 instanceof JSONArray) {
                    JSONArray array = (JSONArray) json1;
                }

                // Every top-level member is added, leaf or not, unless an exception ends the loop
                // before this point.
                mJiBingJiexis.add(mJiBingJiexi);
            }
        } catch (Exception e) {
            // Failures are only printed. Members already added stay in the returned list.
            e.printStackTrace();
        }
        // The caller cannot tell a complete parse from one cut short by an exception.
        return mJiBingJiexis;
    }
}
