/*
 * Holds a fixed bank of two-choice personality questions and offers lookups over it through one
 * shared instance. A static Lazy delegate is set up once in the class initializer and backs
 * getQuestions. The count and the id lookup both read through getQuestions, so they work on
 * whatever list that delegate yields. The question table itself is built by a private static
 * method that constructs every question and option inline. loadQuestions calls that builder
 * directly, so it assembles a new list on each call instead of reading through the delegate.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import Outcome.LazyValue;
import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory;

public final class MbtiQuestionRepository {

    /**
     * This is the only instance, because the constructor is private. Callers reach getQuestions,
     * getTotalCount and getQuestionById through it, while the static loadQuestions needs no
     * instance at all.
     */
    public static final MbtiQuestionRepository INSTANCE = new MbtiQuestionRepository();

    /**
     * Static and final, and assigned exactly once in the static block below, so every call to
     * getQuestions through INSTANCE reads the same delegate object. Its getValue result is cast to
     * a raw List with no element check. A value that is not a List would throw ClassCastException
     * inside getQuestions, while a List of some other element type would fail only later, where an
     * element is read as MbtiQuestion.
     */
    private static final Lazy questions$delegate;

    static {
        // Static initializers run in textual order, so this block runs after INSTANCE has been
        // created. That order is harmless because the empty constructor reads no static field and
        // so never sees questions$delegate while it is still null.
        CacheFactory factory = new CacheFactory(17);
        // This line only wraps the factory in the Lazy object. Within this class, getValue on it
        // is called only from getQuestions, so the wrapped value is never requested during class
        // initialization by the code here.
        questions$delegate = new LazyValue(factory);
    }

    /**
     * The constructor is private and has no body, because every piece of data lives in static
     * fields and the single INSTANCE field is the only way to reach the instance methods.
     */
    private MbtiQuestionRepository() {
    }

    // Builds the full question list.
    public static List loadQuestions() {
        // Calls the private builder directly and does not go through questions$delegate. Each call
        // therefore returns a freshly built list holding new MbtiQuestion and MbtiOption objects,
        // never the value getQuestions reads. Two calls give equal contents but distinct objects,
        // so identity comparisons between them, or against getQuestions results, do not match. The
        // declared return type is a raw List, so a caller wanting List<MbtiQuestion> needs an
        // unchecked conversion.
        return questions_delegate$lambda$0();
    }

    /**
     * Takes no arguments and keeps no state. All 93 questions and their 186 options are allocated
     * again on every call, which is why loadQuestions yields a new list each time.
     */
    private static final List<MbtiQuestion> questions_delegate$lambda$0() {
        // The entries are listed in id order from 1 to 93, so a question's list index is its id
        // minus one. Dimensions cycle EI, SN, TF, JP, which means id n falls at position (n − 1)
        // mod 4 in that cycle. For id 45, 44 mod 4 = 0 gives EI; for id 90, 89 mod 4 = 1 gives SN.
        // That puts 24 questions on EI (ids 1, 5, …, 93) and 23 on each of the other three. Every
        // question has exactly two options. The first always carries E, S, T or J and the second
        // I, N, F or P, matching that question's dimension.
        return CollectionsKt.listOf(new MbtiQuestion[]{
                new MbtiQuestion(1, MbtiDimension.EI, "当你要去某个地方参加社交聚会时，你通常会：", new MbtiOption("非常兴奋，迫不及待想认识新朋友", MbtiTrait.E), new MbtiOption("感到有些疲惫，更愿意待在熟悉的小圈子里", MbtiTrait.I)),
                new MbtiQuestion(2, MbtiDimension.SN, "在处理日常事务和工作时，你更倾向于：", new MbtiOption("关注具体的细节、实际的事实与当前步骤", MbtiTrait.S), new MbtiOption("关注整体的格局、未来的可能性与隐含的规律", MbtiTrait.N)),
                new MbtiQuestion(3, MbtiDimension.TF, "当你需要做出重大决定时，你最看重：", new MbtiOption("客观的逻辑分析、事实依据与公平原则", MbtiTrait.T), new MbtiOption("个人的价值观、对他人的感受与和谐关系", MbtiTrait.F)),
                new MbtiQuestion(4, MbtiDimension.JP, "对于你的周末或假期行程，你通常：", new MbtiOption("提前制定好详细的计划并按计划执行", MbtiTrait.J), new MbtiOption("保持随性，根据当时的心情和机会灵活安排", MbtiTrait.P)),
                new MbtiQuestion(5, MbtiDimension.EI, "经过了一整天紧张高强度的忙碌工作后，你更想通过哪种方式恢复精力：", new MbtiOption("和朋友聚会聊天、一起娱乐或出去活动", MbtiTrait.E), new MbtiOption("独处、安静地看书、听音乐或休息", MbtiTrait.I)),
                new MbtiQuestion(6, MbtiDimension.SN, "在学习一项全新的技能或知识时，你更喜欢：", new MbtiOption("循序渐进地学习明确的操作教程与实用案例", MbtiTrait.S), new MbtiOption("理解抽象的概念原理与背后的理论框架", MbtiTrait.N)),
                new MbtiQuestion(7, MbtiDimension.TF, "当朋友向你倾诉他遇到的挫折时，你的第一反应往往是：", new MbtiOption("帮他冷静分析原因，并提供切实的解决方案", MbtiTrait.T), new MbtiOption("给予共情与情绪安抚，站在他的立场理解他", MbtiTrait.F)),
                new MbtiQuestion(8, MbtiDimension.JP, "在面对有明确截止时间的任务时，你习惯于：", new MbtiOption("及早开始，分阶段稳步推进，提前完成", MbtiTrait.J), new MbtiOption("在截止日期临近时爆发灵感与高效爆发力完成", MbtiTrait.P)),
                new MbtiQuestion(9, MbtiDimension.EI, "在团队会议或讨论中，你通常：", new MbtiOption("积极主动发言，边思考边说出自己的想法", MbtiTrait.E), new MbtiOption("先深思熟虑，等整理好完整思路后再开口", MbtiTrait.I)),
                new MbtiQuestion(10, MbtiDimension.SN, "你更欣赏哪种类型的书籍或电影：", new MbtiOption("现实主义题材、纪实传记或基于真实事件的力作", MbtiTrait.S), new MbtiOption("充满奇幻想象、科幻隐喻或深刻哲理的作品", MbtiTrait.N)),
                new MbtiQuestion(11, MbtiDimension.TF, "在评估一个团队或员工的表现时，你认为更重要的是：", new MbtiOption("业绩指标、工作效率与客观达标率", MbtiTrait.T), new MbtiOption("团队凝聚力、工作态度与个人成长付出", MbtiTrait.F)),
                new MbtiQuestion(12, MbtiDimension.JP, "你的房间、办公桌或工作区通常呈现怎样的状态：", new MbtiOption("井井有条，物品各有固定归置位置", MbtiTrait.J), new MbtiOption("随性摆放，虽然看起来有些凌乱但自己能找到", MbtiTrait.P)),
                new MbtiQuestion(13, MbtiDimension.EI, "对于结交新朋友，你的态度是：", new MbtiOption("热情主动，很容易与陌生人打成一片", MbtiTrait.E), new MbtiOption("比较被动，需要较长时间才能真正接纳一个人", MbtiTrait.I)),
                new MbtiQuestion(14, MbtiDimension.SN, "当有人向你描述一个想法时，你首先关注的是：", new MbtiOption("这个想法在当下是否可行、成本与落地细节", MbtiTrait.S), new MbtiOption("这个想法是否有新意、未来的潜力与延伸空间", MbtiTrait.N)),
                new MbtiQuestion(15, MbtiDimension.TF, "在处理人际冲突或争执时，你更倾向于：", new MbtiOption("坚持原则与事实，谁对谁错必须讲清楚", MbtiTrait.T), new MbtiOption("顾及双方情绪与体面，尽量化解矛盾达成妥协", MbtiTrait.F)),
                new MbtiQuestion(16, MbtiDimension.JP, "去一个从未去过的城市旅行时，你更倾向于：", new MbtiOption("制定详细的行程表、订好门票与路线", MbtiTrait.J), new MbtiOption("只定好大方向，到了当地漫无目的地探索未知", MbtiTrait.P)),
                new MbtiQuestion(17, MbtiDimension.EI, "在公共场所（如公交、高铁或排队）时，你通常：", new MbtiOption("不介意与身旁的人闲聊交流", MbtiTrait.E), new MbtiOption("戴上耳机或沉浸在自己的世界里", MbtiTrait.I)),
                new MbtiQuestion(18, MbtiDimension.SN, "你更擅长记住：", new MbtiOption("具体的人名、面孔、数字与现场细节", MbtiTrait.S), new MbtiOption("事件的整体印象、核心概念与背后的意义", MbtiTrait.N)),
                new MbtiQuestion(19, MbtiDimension.TF, "你认为称赞一个人时，哪种评价更具分量：", new MbtiOption("“你非常睿智、严谨且富有逻辑”", MbtiTrait.T), new MbtiOption("“你非常善良、体贴且充满同理心”", MbtiTrait.F)),
                new MbtiQuestion(20, MbtiDimension.JP, "当你面对突发的变化或计划被打乱时，你通常感到：", new MbtiOption("有些焦虑和不适，急于建立新的秩序", MbtiTrait.J), new MbtiOption("感到新鲜和兴奋，能够迅速顺应并调整", MbtiTrait.P)),
                new MbtiQuestion(21, MbtiDimension.EI, "你的朋友们通常怎样评价你：", new MbtiOption("开朗、健谈、能量充沛且爱热闹", MbtiTrait.E), new MbtiOption("沉稳、内敛、深沉且善于倾听", MbtiTrait.I)),
                new MbtiQuestion(22, MbtiDimension.SN, "在解决复杂问题时，你更依赖：", new MbtiOption("过往的实战经验、已有数据与可靠方法", MbtiTrait.S), new MbtiOption("直觉灵感、打破常规的突破性假想", MbtiTrait.N)),
                new MbtiQuestion(23, MbtiDimension.TF, "如果你必须在“讲真话但伤人”与“讲善意的谎言”之间做选择：", new MbtiOption("倾向于如实相告，认为真实高于暂时的情绪", MbtiTrait.T), new MbtiOption("倾向于婉转委婉，认为不伤害他人感受更重要", MbtiTrait.F)),
                new MbtiQuestion(24, MbtiDimension.JP, "当你开始一项新项目或长远任务时，你最先做的是：", new MbtiOption("梳理整体里程碑、拆解任务清单与时间节点", MbtiTrait.J), new MbtiOption("直接上手试做，边做边摸索方向", MbtiTrait.P)),
                new MbtiQuestion(25, MbtiDimension.EI, "在一个全新的工作环境中，你通常：", new MbtiOption("主动向同事自我介绍，快速建立联系", MbtiTrait.E), new MbtiOption("保持观察，等熟悉环境后再慢慢融入", MbtiTrait.I)),
                new MbtiQuestion(26, MbtiDimension.SN, "你更喜欢哪种类型的指令或要求：", new MbtiOption("明确、具体、步骤清晰的操作指南", MbtiTrait.S), new MbtiOption("开放、富有启发性、留有自由发挥空间的目标", MbtiTrait.N)),
                new MbtiQuestion(27, MbtiDimension.TF, "在看到不公正的现象时，最能触动你内心的是：", new MbtiOption("对规则被破坏、缺乏公平正义的理智愤慨", MbtiTrait.T), new MbtiOption("对受害者遭遇的同情与深切感同身受", MbtiTrait.F)),
                new MbtiQuestion(28, MbtiDimension.JP, "你的购物习惯通常是：", new MbtiOption("列好购物清单，买完目标商品即离开", MbtiTrait.J), new MbtiOption("随意逛逛，遇到心仪或有惊喜的商品再决定买", MbtiTrait.P)),
                new MbtiQuestion(29, MbtiDimension.EI, "当你的生活遇到困难或烦恼时，你通常会：", new MbtiOption("向朋友倾诉，在交流探讨中释放压力", MbtiTrait.E), new MbtiOption("自己独立消化，慢慢琢磨解决之道", MbtiTrait.I)),
                new MbtiQuestion(30, MbtiDimension.SN, "你自认为自己是一个：", new MbtiOption("脚踏实地、注重眼前的实干家", MbtiTrait.S), new MbtiOption("仰望星空、追逐远方的理想家", MbtiTrait.N)),
                new MbtiQuestion(31, MbtiDimension.TF, "在辩论或讨论中，你最不能接受对方：", new MbtiOption("逻辑混乱、偷换概念或缺乏事实依据", MbtiTrait.T), new MbtiOption("态度冷酷、冷嘲热讽或忽视他人感受", MbtiTrait.F)),
                new MbtiQuestion(32, MbtiDimension.JP, "当你完成了一项长期的重要任务后，你的感觉是：", new MbtiOption("感到如释重负，享受事情画上句号的秩序感", MbtiTrait.J), new MbtiOption("感到有些意犹未尽，期待探索下一个新的可能性", MbtiTrait.P)),
                new MbtiQuestion(33, MbtiDimension.EI, "在派对或大型活动中，你往往是：", new MbtiOption("待到最后，越玩越有精神", MbtiTrait.E), new MbtiOption("早早感到精力耗尽，想提早离场回家", MbtiTrait.I)),
                new MbtiQuestion(34, MbtiDimension.SN, "当你在听讲座或看报告时，你更容易被什么吸引：", new MbtiOption("详实的数据图表、案例与事实证明", MbtiTrait.S), new MbtiOption("前瞻性的观点、独到的理论与创新思维", MbtiTrait.N)),
                new MbtiQuestion(35, MbtiDimension.TF, "作为领导或管理者，你更愿意被下属视为：", new MbtiOption("公正无私、赏罚分明、讲求原则的领导", MbtiTrait.T), new MbtiOption("平易近人、体贴关心、富有亲和力的领导", MbtiTrait.F)),
                new MbtiQuestion(36, MbtiDimension.JP, "你的生活状态更接近于：", new MbtiOption("按部就班、有条不紊、有章可循", MbtiTrait.J), new MbtiOption("灵活应变、顺其自然、多变丰富", MbtiTrait.P)),
                new MbtiQuestion(37, MbtiDimension.EI, "面对陌生领域的新话题，你更倾向于：", new MbtiOption("边听边问，在互动交流中快速了解", MbtiTrait.E), new MbtiOption("课后自行查阅资料，独立静心研究", MbtiTrait.I)),
                new MbtiQuestion(38, MbtiDimension.SN, "你在观察周围的环境时，通常：", new MbtiOption("能敏锐注意到具体的环境变化（如摆设、衣着）", MbtiTrait.S), new MbtiOption("更容易感知到整体的氛围与人际气场", MbtiTrait.N)),
                new MbtiQuestion(39, MbtiDimension.TF, "当你需要拒绝别人的请求时，你通常：", new MbtiOption("客客观观给出拒绝的理据，心理负担不大", MbtiTrait.T), new MbtiOption("非常纠结顾虑，生怕伤了对方的情面或关系", MbtiTrait.F)),
                new MbtiQuestion(40, MbtiDimension.JP, "如果允许你自由安排一天的工作时间，你更喜欢：", new MbtiOption("划分固定的工作块，定时定点高效完成", MbtiTrait.J), new MbtiOption("根据状态灵活切换，状态好时一口气做完", MbtiTrait.P)),
                new MbtiQuestion(41, MbtiDimension.EI, "你更享受哪种休闲娱乐活动：", new MbtiOption("集体户外运动、KTV、聚餐等多人活动", MbtiTrait.E), new MbtiOption("独钓、慢跑、拼图、一个人看电影等单人活动", MbtiTrait.I)),
                new MbtiQuestion(42, MbtiDimension.SN, "你对“流行趋势”或“未来科技”的态度是：", new MbtiOption("关注实用价值，等成熟落地后再使用", MbtiTrait.S), new MbtiOption("充满好奇，乐于第一时间探索未知的未来演变", MbtiTrait.N)),
                new MbtiQuestion(43, MbtiDimension.TF, "在评判一件事情时，你认为哪个更危险：", new MbtiOption("缺乏理智与逻辑导致的盲目冲动", MbtiTrait.T), new MbtiOption("缺乏同理心与温度导致的冷酷无情", MbtiTrait.F)),
                new MbtiQuestion(44, MbtiDimension.JP, "对于收纳与整理手机/电脑文件，你习惯于：", new MbtiOption("建好清晰的分类文件夹，定期整理清理", MbtiTrait.J), new MbtiOption("随手保存在桌面或下载区，依靠搜索找文件", MbtiTrait.P)),
                new MbtiQuestion(45, MbtiDimension.EI, "在做口头汇报或演讲前，你的心理状态是：", new MbtiOption("自然大方，甚至有点享受展现自己的舞台", MbtiTrait.E), new MbtiOption("感到拘谨紧张，希望快点结束下台", MbtiTrait.I)),
                new MbtiQuestion(46, MbtiDimension.SN, "你更擅长处理哪种类型的事物：", new MbtiOption("需要高度细心、精确度与耐心重复的手头工作", MbtiTrait.S), new MbtiOption("需要构思创意、突破框架与开创性的思维工作", MbtiTrait.N)),
                new MbtiQuestion(47, MbtiDimension.TF, "在与他人合作时，你最看重的品质是：", new MbtiOption("专业能力强、严谨靠谱、效率高", MbtiTrait.T), new MbtiOption("善良真诚、善解人意、好相处", MbtiTrait.F)),
                new MbtiQuestion(48, MbtiDimension.JP, "对于未知的未来或意外事件，你倾向于：", new MbtiOption("未雨绸缪，尽量做好预案以备不时之需", MbtiTrait.J), new MbtiOption("兵来将挡水来土掩，相信自己临场应变的能力", MbtiTrait.P)),
                new MbtiQuestion(49, MbtiDimension.EI, "当你在一个社交群聊中时，你通常：", new MbtiOption("活跃发言，经常发起话题或回复消息", MbtiTrait.E), new MbtiOption("潜水为主，偶尔看到特别有兴趣的才发言", MbtiTrait.I)),
                new MbtiQuestion(50, MbtiDimension.SN, "你更喜欢听别人讲：", new MbtiOption("真实的经历、有趣的生活见闻与实实在在的故事", MbtiTrait.S), new MbtiOption("深奥的思想、哲学隐喻与富有启发性的奇思妙想", MbtiTrait.N)),
                new MbtiQuestion(51, MbtiDimension.TF, "当你发现团队中的决策存在缺陷时，你会：", new MbtiOption("直接指出来，认为纠正错误是第一位的", MbtiTrait.T), new MbtiOption("考虑决策者的面子，选择私下委婉表达", MbtiTrait.F)),
                new MbtiQuestion(52, MbtiDimension.JP, "你在做决定时的速度通常是：", new MbtiOption("果断迅速，不喜欢拖泥带水", MbtiTrait.J), new MbtiOption("斟酌再三，希望能收集更多选项与信息", MbtiTrait.P)),
                new MbtiQuestion(53, MbtiDimension.EI, "你觉得哪种工作环境更能激发你的状态：", new MbtiOption("开放式、交流频繁、氛围活跃的办公区", MbtiTrait.E), new MbtiOption("独立、安静、少受打扰的私人工作间", MbtiTrait.I)),
                new MbtiQuestion(54, MbtiDimension.SN, "你更关注自己的：", new MbtiOption("当下生活体验与实在的感官感受", MbtiTrait.S), new MbtiOption("长远人生愿景与内心的潜能探索", MbtiTrait.N)),
                new MbtiQuestion(55, MbtiDimension.TF, "当同事需要帮助但可能会耽误你自身进度时，你倾向于：", new MbtiOption("先评估自身任务优先级，再决定是否帮忙", MbtiTrait.T), new MbtiOption("优先伸出援助之手，不忍心拒绝对方", MbtiTrait.F)),
                new MbtiQuestion(56, MbtiDimension.JP, "对于生活中的规则和制度，你的态度是：", new MbtiOption("尊重并遵守，秩序是社会正常运转的保障", MbtiTrait.J), new MbtiOption("保持怀疑，规则应该根据具体情况灵活变通", MbtiTrait.P)),
                new MbtiQuestion(57, MbtiDimension.EI, "如果在活动中让你临时上台表演或发言，你的反应是：", new MbtiOption("跃跃欲试，把它看作展现自我的好机会", MbtiTrait.E), new MbtiOption("非常抗拒，希望能推脱掉", MbtiTrait.I)),
                new MbtiQuestion(58, MbtiDimension.SN, "在阅读或学习时，你更喜欢：", new MbtiOption("注重事实细节，确保每个知识点都准确掌握", MbtiTrait.S), new MbtiOption("注重整体联想，将新知识与已有的宏观认知连接", MbtiTrait.N)),
                new MbtiQuestion(59, MbtiDimension.TF, "你认为什么是理性的最高境界：", new MbtiOption("不受情绪干扰，绝对客观冷静地洞察规律", MbtiTrait.T), new MbtiOption("理解人性复杂，兼顾逻辑与至善的人文关怀", MbtiTrait.F)),
                new MbtiQuestion(60, MbtiDimension.JP, "你对“随性而至的旅行”的态度是：", new MbtiOption("不太适应，没有计划的出行容易踩坑", MbtiTrait.J), new MbtiOption("非常喜欢，充满未知的惊喜才是旅行的魅力", MbtiTrait.P)),
                new MbtiQuestion(61, MbtiDimension.EI, "你的沟通风格更倾向于：", new MbtiOption("直抒胸臆，喜欢当面表达与直接交流", MbtiTrait.E), new MbtiOption("文字表达，觉得写出来比说出来更精准", MbtiTrait.I)),
                new MbtiQuestion(62, MbtiDimension.SN, "对于抽象艺术或现代画作，你的感受是：", new MbtiOption("不太能理解，更喜欢写实生动的艺术作品", MbtiTrait.S), new MbtiOption("非常受吸引，乐于去解读其背后的隐喻与情绪", MbtiTrait.N)),
                new MbtiQuestion(63, MbtiDimension.TF, "当你在批评或指出他人缺点时：", new MbtiOption("直截了当，刀刀见血，效率优先", MbtiTrait.T), new MbtiOption("铺垫再三，委婉含蓄，保护对方自尊心", MbtiTrait.F)),
                new MbtiQuestion(64, MbtiDimension.JP, "你对待待办事项（To-Do List）的态度是：", new MbtiOption("每划掉一项都会带来强烈的成就感", MbtiTrait.J), new MbtiOption("偶尔列一下，但很少能严格按清单全部完成", MbtiTrait.P)),
                new MbtiQuestion(65, MbtiDimension.EI, "你认为自己是一个更容易被什么驱动的人：", new MbtiOption("外界的认可、社交互动与新鲜环境", MbtiTrait.E), new MbtiOption("内心的热忱、自我认同与深层思考", MbtiTrait.I)),
                new MbtiQuestion(66, MbtiDimension.SN, "面对生活中的变化，你更关注：", new MbtiOption("变化带来的实际影响与眼前需要调整的事项", MbtiTrait.S), new MbtiOption("变化背后的长远趋势与可能引发的新契机", MbtiTrait.N)),
                new MbtiQuestion(67, MbtiDimension.TF, "在制定团队规则时，你更看重：", new MbtiOption("规则的标准统一性，对所有人一视同仁", MbtiTrait.T), new MbtiOption("规则的弹性与人性化，根据特殊情况情理兼顾", MbtiTrait.F)),
                new MbtiQuestion(68, MbtiDimension.JP, "你在处理工作事务时，最满意的状态是：", new MbtiOption("所有事情都有条不紊、尽在掌握", MbtiTrait.J), new MbtiOption("保持高度开放，随时接纳更好的可能性", MbtiTrait.P)),
                new MbtiQuestion(69, MbtiDimension.EI, "去参加一个大型行业峰会，你最大的收获通常来自于：", new MbtiOption("在现场拓展人脉，认识了许多业内行业精英", MbtiTrait.E), new MbtiOption("安静吸收了许多前沿知识与深刻报告内容", MbtiTrait.I)),
                new MbtiQuestion(70, MbtiDimension.SN, "你更擅长向别人解释：", new MbtiOption("具体的步骤流程与“怎么做”", MbtiTrait.S), new MbtiOption("核心的意义价值与“为什么”", MbtiTrait.N)),
                new MbtiQuestion(71, MbtiDimension.TF, "在选择职业时，你认为哪个因素更关键：", new MbtiOption("能发挥自己的逻辑长处、薪酬公平合理", MbtiTrait.T), new MbtiOption("符合自己的价值信仰、工作氛围融洽温暖", MbtiTrait.F)),
                new MbtiQuestion(72, MbtiDimension.JP, "对于即将到来的周末，你的心态更接近于：", new MbtiOption("已经安排好要处理的事务，期待按计划推进", MbtiTrait.J), new MbtiOption("完全放空，不设定任何目标，顺其自然", MbtiTrait.P)),
                new MbtiQuestion(73, MbtiDimension.EI, "如果需要长时间独处，你的心理感受是：", new MbtiOption("时间久了会感到无聊寂寞，迫切想找人说话", MbtiTrait.E), new MbtiOption("非常充实享受，完全不会感到孤单", MbtiTrait.I)),
                new MbtiQuestion(74, MbtiDimension.SN, "面对一本说明书或技术文档，你通常：", new MbtiOption("仔细阅读每一步说明，按步骤操作", MbtiTrait.S), new MbtiOption("粗略浏览大概框架，然后直接凭理解试用", MbtiTrait.N)),
                new MbtiQuestion(75, MbtiDimension.TF, "当你看到两个好友发生争执时，你倾向于：", new MbtiOption("理智分析问题根源，指出各自的不妥之处", MbtiTrait.T), new MbtiOption("优先抚平双方的情绪，劝大家各退一步", MbtiTrait.F)),
                new MbtiQuestion(76, MbtiDimension.JP, "你在安排家庭琐事或日程时，通常：", new MbtiOption("有固定的时间表与分工安排", MbtiTrait.J), new MbtiOption("谁有空谁做，看当时具体情况决定", MbtiTrait.P)),
                new MbtiQuestion(77, MbtiDimension.EI, "在聚会交谈中，当出现短暂尴尬的沉默时，你：", new MbtiOption("通常会主动打破沉默，找新话题", MbtiTrait.E), new MbtiOption("觉得沉默也很自然，等待别人开口", MbtiTrait.I)),
                new MbtiQuestion(78, MbtiDimension.SN, "你更愿意关注：", new MbtiOption("现实世界中看得见摸得着的实在事物", MbtiTrait.S), new MbtiOption("精神世界中抽象的思想与潜意识灵感", MbtiTrait.N)),
                new MbtiQuestion(79, MbtiDimension.TF, "在评估一个创新方案时，你最先考量：", new MbtiOption("逻辑上是否严密、回报率与可行性", MbtiTrait.T), new MbtiOption("对团队成员和用户带来的幸福感与正面价值", MbtiTrait.F)),
                new MbtiQuestion(80, MbtiDimension.JP, "你对“计划赶不上变化”这句话的体会是：", new MbtiOption("令人头疼，所以计划要更有弹性与预案", MbtiTrait.J), new MbtiOption("非常正常，变化本身就是生活常态的一部分", MbtiTrait.P)),
                new MbtiQuestion(81, MbtiDimension.EI, "当你的观点受到大家关注和讨论时，你感觉：", new MbtiOption("非常具有成就感，喜欢被瞩目的感觉", MbtiTrait.E), new MbtiOption("感到有些不适应，不太喜欢成为焦点", MbtiTrait.I)),
                new MbtiQuestion(82, MbtiDimension.SN, "你更容易被哪种人吸引并成为挚友：", new MbtiOption("务实、踏实、生活经验丰富的实干型朋友", MbtiTrait.S), new MbtiOption("富有深意、想象力丰富、思想深刻的灵魂型朋友", MbtiTrait.N)),
                new MbtiQuestion(83, MbtiDimension.TF, "在做艰难抉择时，你最终会听从：", new MbtiOption("理智的脑（客观分析得出的最优解）", MbtiTrait.T), new MbtiOption("直觉的情（内心感受与情感的召唤）", MbtiTrait.F)),
                new MbtiQuestion(84, MbtiDimension.JP, "对于工作和生活中的临时插队任务，你：", new MbtiOption("非常排斥，不喜欢原既定节奏被随意打乱", MbtiTrait.J), new MbtiOption("较易接受，随时准备调整优先级并接纳新任务", MbtiTrait.P)),
                new MbtiQuestion(85, MbtiDimension.EI, "经过一个愉快的周末聚会后，你周一的状态通常是：", new MbtiOption("充满干劲，社交能量得到了补充", MbtiTrait.E), new MbtiOption("需要休整，需要独立安静的时间来“充电”", MbtiTrait.I)),
                new MbtiQuestion(86, MbtiDimension.SN, "你在思考问题时，更习惯于：", new MbtiOption("线性思考，从条件 A 到结论 B 环环相扣", MbtiTrait.S), new MbtiOption("发散思考，由一点联想到网络状的诸多灵感", MbtiTrait.N)),
                new MbtiQuestion(87, MbtiDimension.TF, "当别人对你的工作提出批评时，你通常：", new MbtiOption("客观评估批评是否准确，对事不对人", MbtiTrait.T), new MbtiOption("容易受到情绪影响，感到个人受到了挫伤", MbtiTrait.F)),
                new MbtiQuestion(88, MbtiDimension.JP, "你对“准备工作”的态度是：", new MbtiOption("宁可准备过度，也不能毫无准备地去应对", MbtiTrait.J), new MbtiOption("适度准备即可，留出自由临场发挥的余地", MbtiTrait.P)),
                new MbtiQuestion(89, MbtiDimension.EI, "在面对一个陌生人群体时，你的表达欲望：", new MbtiOption("强烈，希望能快速融入并被大家认识", MbtiTrait.E), new MbtiOption("平淡，更愿意做一个静默的观察者", MbtiTrait.I)),
                new MbtiQuestion(90, MbtiDimension.SN, "你认为以下哪种能力对你更重要：", new MbtiOption("精准把握当下事实与执行细节的能力", MbtiTrait.S), new MbtiOption("敏锐预见未来发展趋势与全局洞察的能力", MbtiTrait.N)),
                new MbtiQuestion(91, MbtiDimension.TF, "你更希望自己成为一个什么样的人：", new MbtiOption("睿智、清醒、深谋远虑且充满智慧的人", MbtiTrait.T), new MbtiOption("温暖、有爱、深受爱戴且富有同理心的人", MbtiTrait.F)),
                new MbtiQuestion(92, MbtiDimension.JP, "你对待生活的终极理想更接近于：", new MbtiOption("建立高效、稳定、可控且有秩序的生活", MbtiTrait.J), new MbtiOption("探索自由、丰富、充满惊喜与可能性的生活", MbtiTrait.P)),
                new MbtiQuestion(93, MbtiDimension.EI, "回顾你的人生体验，最让你感到充实和满足的是：", new MbtiOption("与世界热烈互动、与很多人建立深厚连结的瞬间", MbtiTrait.E), new MbtiOption("与自己深层对话、独自悟透重要道理的静谧时刻", MbtiTrait.I))
        });
    }

    /**
     * Returns whatever questions$delegate.getValue yields, cast to List. How and when that value
     * is produced depends on the LazyValue and CacheFactory pair set up in the static block. This
     * method never calls the inline builder itself, so changing the table only affects this result
     * to the extent that the delegate draws on it.
     */
    public final List<MbtiQuestion> getQuestions() {
        // The cast is unchecked at the element level. The declared List<MbtiQuestion> is not
        // verified here, so a mismatched element type surfaces only where elements are used, such
        // as the getId call in getQuestionById.
        return (List) questions$delegate.getValue();
    }

    /**
     * Calls getQuestions on every invocation instead of storing a number, so the count always
     * matches the size of the list the delegate currently yields. If that list is the 93-entry
     * table built in this file, the result is 93.
     */
    public final int getTotalCount() {
        return getQuestions().size();
    }

    /**
     * A linear search by id over the list from getQuestions. It costs one comparison per entry
     * until a match, so id 7 in the table built here is found on the seventh comparison. The
     * result may be null, so callers must check it before use.
     */
    public final MbtiQuestion getQuestionById(int id) {
        // Takes the list from a single getQuestions call and walks that one list to the end, so
        // the whole scan sees one consistent sequence of questions.
        Iterator<MbtiQuestion> iterator = getQuestions().iterator();
        while (iterator.hasNext()) {
            MbtiQuestion question = iterator.next();
            // Compares primitive ints with ==. It returns at the first match, so if two entries
            // ever shared an id, only the earlier one could be found.
            if (question.getId() == id) {
                return question;
            }
        }
        // Reached when the list is empty or no entry carries the requested id, for example id 0, a
        // negative id, or 94 against a table whose ids run from 1 to 93. A missing id gives null
        // here and never throws an exception.
        return null;
    }
}
