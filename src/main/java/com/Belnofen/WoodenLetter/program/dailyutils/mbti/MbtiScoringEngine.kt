/*
 * Turns a questionnaire's answer array into a four-letter personality code with per-axis counts
 * and percentages, then attaches the matching descriptive profile. `calculateResult` walks the
 * questions from `MbtiQuestionRepository` in index order, pairing each with the answer at the same
 * position. It tallies the trait of the chosen option, picks one letter per axis and converts the
 * counts into percentages. It then calls `getProfileByCode`, which looks the code up in a fixed
 * map of sixteen profiles keyed by uppercase code, with a fallback profile for any other string.
 * The two profile properties are built once, when the object is first used, and no method changes
 * them.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import com.Belnofen.WoodenLetter.R
import java.util.Locale

/**
 * Singleton holding only read-only profile data; every counter and intermediate value in
 * `calculateResult` is local, so separate calls share no mutable state.
 */
object MbtiScoringEngine {

    /**
     * `answers[i]` is read as the choice for question `i`: 1 selects option A, 2 selects option B,
     * and any other value counts as unanswered. The array may be shorter or longer than the
     * question list; positions past the question count are never read.
     */
    fun calculateResult(answers: IntArray): MbtiResult {
        // One counter per trait letter, paired by axis (E/I, S/N, T/F, J/P); each answered
        // question adds one to exactly one counter.
        var eCount = 0
        var iCount = 0
        var sCount = 0
        var nCount = 0
        var tCount = 0
        var fCount = 0
        var jCount = 0
        var pCount = 0

        // The question list drives the loop, so the number of questions, not the length of
        // `answers`, decides how many answers are read.
        val questions = MbtiQuestionRepository.INSTANCE.questions
        for (index in questions.indices) {
            val question = questions[index]
            // Questions beyond the end of `answers` get 0, which the mapping below treats as no
            // selection. For example, with 10 questions and a 7-element array, questions 7 to 9
            // add nothing to any count.
            val answerValue = if (index < answers.size) answers[index] else 0

            // Only the values 1 and 2 select a trait; 0, 3 or a negative value give null and leave
            // every count unchanged. The trait comes from the option itself, so a question's
            // option A may belong to either letter of its axis.
            val selectedTrait = when (answerValue) {
                1 -> question.optionA.trait
                2 -> question.optionB.trait
                else -> null
            }

            // Routes the selected trait to its counter; the `null` branch covers skipped or
            // out-of-range answers.
            when (selectedTrait) {
                MbtiTrait.E -> eCount++
                MbtiTrait.I -> iCount++
                MbtiTrait.S -> sCount++
                MbtiTrait.N -> nCount++
                MbtiTrait.T -> tCount++
                MbtiTrait.F -> fCount++
                MbtiTrait.J -> jCount++
                MbtiTrait.P -> pCount++
                null -> {}
            }
        }

        // Letters are appended in the fixed order E/I, S/N, T/F, J/P, so the code always has four
        // characters in that axis order. That order matches the keys of `profiles`.
        val code = buildString {
            append(if (eCount >= iCount) "E" else "I")
            append(if (sCount >= nCount) "S" else "N")
            append(if (tCount >= fCount) "T" else "F")
            append(if (jCount >= pCount) "J" else "P")
        }

        // The total is clamped to at least 1 so that an axis with no answered questions divides by
        // 1 instead of 0. In that case the first letter's percentage comes out as 0 and the second
        // letter's as 100.
        val eiTotal = (eCount + iCount).coerceAtLeast(1)
        // The percentage is computed in floating point and then truncated toward zero by
        // `toInt()`. For example, 2 E out of 3 gives 66.67, which becomes 66, and 1 out of 3 gives
        // 33.33, which becomes 33.
        val ePercent = (eCount.toFloat() / eiTotal * 100).toInt()
        // The second percentage is taken as the remainder, so each pair always sums to exactly 100
        // despite the truncation. Continuing the example, E 66 gives I 34, and E 33 gives I 67.
        val iPercent = 100 - ePercent

        val snTotal = (sCount + nCount).coerceAtLeast(1)
        val sPercent = (sCount.toFloat() / snTotal * 100).toInt()
        val nPercent = 100 - sPercent

        val tfTotal = (tCount + fCount).coerceAtLeast(1)
        val tPercent = (tCount.toFloat() / tfTotal * 100).toInt()
        val fPercent = 100 - tPercent

        val jpTotal = (jCount + pCount).coerceAtLeast(1)
        val jPercent = (jCount.toFloat() / jpTotal * 100).toInt()
        val pPercent = 100 - jPercent

        // The code built above always uses uppercase letters from the sixteen possible
        // combinations, all of which are keys in `profiles`, so this lookup never reaches the
        // fallback.
        val profile = getProfileByCode(code)

        // `title` and `tagline` are copied from the profile's `name` and `subtitle`, and the whole
        // profile is also passed along. The raw counts sit next to the percentages, so callers can
        // show either.
        return MbtiResult(
            code = code,
            title = profile.name,
            tagline = profile.subtitle,
            eScore = eCount,
            iScore = iCount,
            sScore = sCount,
            nScore = nCount,
            tScore = tCount,
            fScore = fCount,
            jScore = jCount,
            pScore = pCount,
            eRatio = ePercent,
            iRatio = iPercent,
            sRatio = sPercent,
            nRatio = nPercent,
            tRatio = tPercent,
            fRatio = fPercent,
            jRatio = jPercent,
            pRatio = pPercent,
            profile = profile
        )
    }

    /**
     * Accepts any string and never fails. The input is uppercased and then looked up in
     * `profiles`, and anything without an entry (wrong length, unknown letters, empty string)
     * returns `defaultProfile` instead of null.
     */
    fun getProfileByCode(code: String): MbtiProfile {
        // `Locale.ROOT` keeps the uppercasing independent of the device language, so letters such
        // as "i" always map to "I" and lowercase input like "infp" finds the "INFP" entry.
        return profiles[code.uppercase(Locale.ROOT)] ?: defaultProfile
    }

    // Fallback used when a code has no entry in the profile map
    private val defaultProfile = MbtiProfile(
        code = "INTJ",
        name = "建筑师 / 战略家",
        subtitle = "独立思考、深谋远虑的开创者",
        description = "你拥有敏锐的直觉与强烈的理性逻辑，善于建立长远而宏大的战略架构。你重视知识与能力，不盲从权威，勇于打破陈规。",
        strengths = listOf("远见卓识与系统思维", "独立客观与坚韧执着", "高效严谨与自我驱动"),
        weaknesses = listOf("过于追求完美可能显得挑剔", "对情绪感受敏感度较低", "不愿妥协于平庸常规"),
        suitableJobs = "适合需要高度自主性、战略规划与复杂逻辑突破的独立工作，乐于解决难题，重视实效与结果。",
        loveStyle = "在人际中注重质大于量，珍惜思想碰撞与真诚深度的连结，待人真诚而独立。",
        intimateRelationship = "在亲密关系中极其理性而深沉。INTJ 不擅长花言巧语和频繁的情感推拉，习惯将爱意转化为长远的未来规划与踏实的陪伴。他们对伴侣有着极高的标准，追求精神上的高度契合与绝对的忠诚。一旦认定一个人，便会将对方纳入自己人生宏图的终极版图中，给予坚实且深远的承诺。但在面临冲突时，他们倾向于用客观逻辑分析问题，有时会被误解为冷漠或过于理性。",
        bestMatch = "最契合 ENFP 或 ENTP。理想伴侣是一位能够理解他们内心的深邃与独立，同时用温暖、活泼与丰富的想象力带他们领略生活柔和一面的人。对方需要具备独立的灵魂、敏锐的精神世界与开放的胸怀，既能与他们在思想高层并肩对话，又能包容他们偶尔的理智冷感。",
        jobTitles = "系统架构师、战略顾问、科研专家、高级工程师、创业者、金融分析师",
        avatarRes = R.drawable.ic_mbti_mbe_intj
    )

    /**
     * Holds one profile per combination of the four axis letters, sixteen entries in all. Each key
     * equals its profile's `code` field and uses the same letter order that `calculateResult`
     * builds, so a key that no longer matches that order would be unreachable from scoring and
     * would fall through to `defaultProfile`. Each entry also names its own drawable through
     * `avatarRes`, so adding or renaming a type needs a matching resource.
     */
    private val profiles = mapOf(
        "INTJ" to MbtiProfile(
            code = "INTJ",
            name = "建筑师 / 战略家",
            subtitle = "独立思考、深谋远虑的开创者",
            description = "你拥有敏锐的直觉与强大的逻辑构建能力，善于建立长远而宏大的战略架构。你重视知识与能力，不盲从权威，勇于打破陈规。",
            strengths = listOf("远见卓识与系统思维", "独立客观与坚韧执着", "高效严谨与自我驱动"),
            weaknesses = listOf("过于追求完美可能显得过于挑剔", "对情绪感受敏感度较低", "有时显得过于冷峻严肃"),
            suitableJobs = "适合需要高度自主性、战略规划与复杂逻辑突破的独立工作，乐于解决难题，重视实效与结果。",
            loveStyle = "在人际中注重质大于量，珍惜思想碰撞与真诚深度的连结，待人真诚而独立。",
            intimateRelationship = "在亲密关系中极其理性而深沉。INTJ 不擅长花言巧语和频繁的情感推拉，习惯将爱意转化为长远的未来规划与踏实的陪伴。他们对伴侣有着极高的标准，追求精神上的高度契合与绝对的忠诚。一旦认定一个人，便会将对方纳入自己人生宏图的终极版图中，给予坚实且深远的承诺。但在面临冲突时，他们倾向于用客观逻辑分析问题，有时会被误解为冷漠或过于理性。",
            bestMatch = "最契合 ENFP 或 ENTP。理想伴侣是一位能够理解他们内心的深邃与独立，同时用温暖、活泼与丰富的想象力带他们领略生活柔和一面的人。对方需要具备独立的灵魂、敏锐的精神世界与开放的胸怀，既能与他们在思想高层并肩对话，又能包容他们偶尔的理智冷感。",
            jobTitles = "系统架构师、战略顾问、科研专家、高级工程师、创业者、金融分析师",
            avatarRes = R.drawable.ic_mbti_mbe_intj
        ),
        "INTP" to MbtiProfile(
            code = "INTP",
            name = "逻辑学家 / 分析家",
            subtitle = "敏锐客观、追求真理的探索者",
            description = "你对知识充满无尽的好奇心，擅长发现事物背后的内在规律与逻辑漏洞。你思维敏捷而独特，独立而不受拘束。",
            strengths = listOf("极强的逻辑思维与洞察力", "开放包容与创新突破", "客观冷静且不受偏见干扰"),
            weaknesses = listOf("容易陷入沉思而忽略执行落地", "对社交琐事与客套缺乏耐心", "自我要求高易产生内耗"),
            suitableJobs = "喜欢探索复杂的理论体系与未知领域，不适合重复性高或规则繁琐的机械工作。",
            loveStyle = "对熟人温和真诚，对陌生人保持礼貌距离，喜欢与思想深邃的人进行精神交流。",
            intimateRelationship = "追求精神层面的极纯粹契合。INTP 在感情中态度温和、随和且极富包容心，讨厌繁文缛节与形式主义。他们习惯在自己的思维宇宙中翱翔，在伴侣面前会展现出孩童般的纯真与好奇心。他们表达爱的方式是分享深奥的想法、新奇的发现以及无保留的精神坦诚。但在情感沟通上较为被动与不敏感，需要伴侣给予充足的私人独立空间。",
            bestMatch = "最契合 ENTJ 或 ENFJ。理想伴侣是具备强大情商或果断行动力的人，既能被 INTP 深邃广博的思考所吸引，又能主动搭建沟通的桥梁，引领他们落地现实生活。对方需要拥有高度的理解力、幽默感与独立自信，不强求情绪绑架，能与他们共享知识与探索的乐趣。",
            jobTitles = "软件研发专家、理论物理学家、算法科学家、大学教授、哲学研究员",
            avatarRes = R.drawable.ic_mbti_mbe_intp
        ),
        "ENTJ" to MbtiProfile(
            code = "ENTJ",
            name = "指挥官 / 统帅",
            subtitle = "果断睿智、开疆拓土的领导者",
            description = "你天生具有出色的领导才能与决断力，善于制定明确的目标并凝聚团队将其变为现实。你意志坚定，无惧挑战。",
            strengths = listOf("卓越的领导力与号召力", "果断高效与战略眼光", "极强的目标导向与执行力"),
            weaknesses = listOf("有时过于强硬而忽略他人感受", "容易对效率低下表现出急躁", "不善于展示软弱的一面"),
            suitableJobs = "擅长统筹全局、调配资源与带领团队攻坚克难，在有竞争与高挑战的环境中如鱼得水。",
            loveStyle = "坦诚直接，重承诺讲原则，希望身边的伙伴与自己共同进步、不断成长。",
            intimateRelationship = "在亲密关系中展现出强大的保护欲与掌控力。ENTJ 追求强强联合、共同成长的双向奔赴关系。他们坦诚直接、目标明确，会毫无保留地为伴侣提供顶级的资源、智力支持与安全感。他们把感情看作是一场需要共同经营与进化的远征，期望与伴侣相互扶持、攀登高峰。但在相处中容易过于强势或习惯给出“解题方案”，而忽略了对方的情绪抚慰需求。",
            bestMatch = "最契合 INTP 或 INFP。理想伴侣需要拥有坚韧的精神内核与深邃的内心世界，既能欣赏 ENTJ 的魄力与雄心，又具备温柔优雅的情感特质，为其果敢坚硬的生活注入一丝温情与浪漫。双方能够互相尊重彼此的独立领域，在理性与感性之间达成完美的互补平衡。",
            jobTitles = "企业 CEO、高管、项目总监、管理咨询师、风险投资人",
            avatarRes = R.drawable.ic_mbti_mbe_entj
        ),
        "ENTP" to MbtiProfile(
            code = "ENTP",
            name = "辩论家 / 创新者",
            subtitle = "睿智敏捷、打破常规的发明家",
            description = "你思维活跃，充满创意与灵感，乐于挑战既有规则与传统观念。你言辞犀利，富有幽默感，是灵感的催化剂。",
            strengths = listOf("极强的应变力与创新灵感", "广博的知识面与敏捷辩才", "乐观自信且无惧风险"),
            weaknesses = listOf("容易对日常细节失去兴趣", "经常同时开启过多项目而虎头蛇尾", "过于喜欢争辩可能伤害和气"),
            suitableJobs = "喜欢充满变化、创意激荡的环境，擅长头脑风暴与难题破解，讨厌死板规矩。",
            loveStyle = "幽默风趣，擅长带给周围人新鲜感，喜欢与聪慧有趣的人碰撞火花。",
            intimateRelationship = "将爱情视为一场充满惊喜与智力碰撞的浪漫探索。ENTP 幽默风趣、富有魅力，能带给伴侣源源不断的新鲜感与思想火花。他们讨厌沉闷、僵化与死板的恋爱套路，喜欢与伴侣探讨各种新奇话题。在感情中十分开放且尊重对方的自由，但有时会因过于热衷争辩或注意力容易转移，让伴侣感到缺乏足够的沉淀感与安全感。",
            bestMatch = "最契合 INFJ 或 INTJ。理想伴侣是一位内心深邃、定力十足且充满洞察力的人。对方不仅能接住 ENTP 飞跃的思维和无尽的脑洞，还能在其感到迷茫或浮躁时提供温柔坚定的锚定力。伴侣需要具备高度的精神独立性、博大的胸怀与对生活的热情。",
            jobTitles = "产品经理、创意总监、创业者、市场营销专家、知名博主",
            avatarRes = R.drawable.ic_mbti_mbe_entp
        ),
        "INFJ" to MbtiProfile(
            code = "INFJ",
            name = "提倡者 / 引路人",
            subtitle = "充满理想、富有洞察的守护者",
            description = "你拥有深刻的同理心与敏锐的直觉，内心坚守崇高的理想主义与价值观。你默默关心着世界，渴望带来正向改变。",
            strengths = listOf("深刻的人性洞察与同理心", "坚定不移的道德信念", "远见与富有感染力的文采"),
            weaknesses = listOf("容易因过度同理而耗尽精力", "过于理想化易对现实失望", "倾向于隐藏真实的脆弱感情"),
            suitableJobs = "追求有深层意义与人文关怀的工作，注重使命感，适合需要深度思考与关怀他人的领域。",
            loveStyle = "体贴入微且极其忠诚，虽然朋友不多，但对知己全心全意，注重灵魂共鸣。",
            intimateRelationship = "追求极其深刻、神圣且灵魂共鸣的爱情。INFJ 在感情中体贴入微、忠诚不渝，具备敏锐的情感洞察力，能瞬间捕捉到伴侣情绪的细微变化。他们习惯默默付出，渴望与伴侣建立没有丝毫伪装的深度精神连结。由于内心防线较重且极度敏感，他们需要极长的时间来确立信任，一旦敞开心扉，便会奉献出无条件的深沉爱意。",
            bestMatch = "最契合 ENTP 或 ENFP。理想伴侣需要具备阳光、开朗与包容的品质，能用温暖和热情融化 INFJ 内心的冰山，带他们走出过度的内省与情绪沉重。伴侣应当真诚、有同理心且注重精神深度，愿意尊重他们的私密空间，共同守护这段纯粹而深厚的感情。",
            jobTitles = "心理咨询师、作家、社会学家、品牌公益指导、教育家",
            avatarRes = R.drawable.ic_mbti_mbe_infj
        ),
        "INFP" to MbtiProfile(
            code = "INFP",
            name = "调停者 / 哲人",
            subtitle = "诗意真诚、追求至善的梦想家",
            description = "你内心世界丰富多彩，富有诗意与创造力。你崇尚真善美，渴望探索人生的真谛，对同伴抱有极大善意。",
            strengths = listOf("极高的同理心与艺术感知", "真诚友善与包容开放", "深刻的自我觉察与创造力"),
            weaknesses = listOf("容易陷入情绪敏感与理想化", "面临冲突时倾向于回避退缩", "执行力有时受情绪波动影响"),
            suitableJobs = "需要符合个人价值观的自由氛围，擅长文字、艺术或深层关怀，不适合高度机械功利的环境。",
            loveStyle = "温和谦逊，尊重每个人的独特，对朋友无比理解与包容，追求纯粹真挚的感情。",
            intimateRelationship = "浪漫、纯粹且理想主义的灵魂守护者。INFP 对爱情怀有无比崇高与诗意的憧憬，追求至真至纯的精神契合。他们在感情中极具包容心与同理心，愿为心爱之人付出无尽的温柔与理解。然而，他们容易在心中为伴侣建立完美的理想形象，当现实产生落差或遭遇冲突时，倾向于情绪退缩与自我消化，需要伴侣主动给予确定性的偏爱与安全感。",
            bestMatch = "最契合 ENFJ 或 ENTJ。理想伴侣应当是一位坚定靠谱、富有成熟魅力且充满正能量的人。对方能够看懂 INFP 细腻丰富的内心世界，珍视他们的纯真与创意，同时用踏实的行动力为他们遮风挡雨，引导他们积极面对现实生活，共同打造温馨安宁的情感避风港。",
            jobTitles = "独立插画师、小说家、艺术指导、心理辅导员、内容创作专家",
            avatarRes = R.drawable.ic_mbti_mbe_infp
        ),
        "ENFJ" to MbtiProfile(
            code = "ENFJ",
            name = "主人公 / 导师",
            subtitle = "充满魅力、鼓舞人心的赋能者",
            description = "你热情大方，天生具有强烈的感染力与同理心。你善于发现他人的优点与潜能，并乐于帮助他人成长成就。",
            strengths = listOf("强大的感染力与亲和力", "出色的沟通与团队凝聚力", "无私助人与高情商"),
            weaknesses = listOf("过于在意他人评价与认可", "容易过度承担别人的责任", "忽视自身的疲惫与需求"),
            suitableJobs = "擅长人际协调、团队建设与培训赋能，在需要凝聚共识与引导发展的位置上表现卓越。",
            loveStyle = "热心温暖，善解人意，总是给周围的人带来希望与支持，是极其靠谱的依靠。",
            intimateRelationship = "极具感染力与献身精神的温暖照耀者。ENFJ 在亲密关系中热情大方、体贴入微，天生懂得如何关怀与激励伴侣。他们会全心全意地支持伴侣的梦想与成长，将对方的需求放在首位，创造充满爱与正能量的家庭氛围。然而，他们往往过于在意伴侣的情绪反馈，容易因过度付出或得不到积极回应而产生情感焦虑。",
            bestMatch = "最契合 INFP 或 ISFP。理想伴侣需要是一位真诚、懂得感恩且内心温和的人。对方能够给予 ENFJ 充分的情感肯定与精神关怀，让他们感受到自己也被深爱与呵护。伴侣能够享受 ENFJ 带来的温暖，同时以温情和忠诚给予最坚定的陪伴，让爱情在互相滋养中源远流长。",
            jobTitles = "人力资源总监、知名讲师、公益发起人、公共关系总监、优秀教师",
            avatarRes = R.drawable.ic_mbti_mbe_enfj
        ),
        "ENFP" to MbtiProfile(
            code = "ENFP",
            name = "竞选者 / 自由灵魂",
            subtitle = "热情开朗、探索无限可能的创作者",
            description = "你热情如火，富有想象力与好奇心。你热爱生活与探索未知，能将欢乐与激情传播给身边的每一个人。",
            strengths = listOf("充沛的激情与无限创意", "极强的人际交往与沟通力", "乐观积极与适应力强"),
            weaknesses = listOf("注意力容易分散，缺乏持久耐心", "对枯燥的琐碎细节感到厌烦", "情绪起伏较为明显"),
            suitableJobs = "需要自由开放、不拘一格的环境，擅长从零到一发掘机会与建立人脉氛围。",
            loveStyle = "社交达人，真诚而富有活力，总能带给朋友惊喜与正能量，深受大家喜爱。",
            intimateRelationship = "充满激情、灵动与无限浪漫的欢愉创造者。ENFP 在恋爱中像一束绚烂的阳光，带给伴侣无尽的惊喜、欢笑与情绪价值。他们追求热烈而自由的爱，喜欢与伴侣共同探索未知的世界。他们重情重义、真诚率直，但在感情中较为敏感，害怕被束缚或受到冷落，需要伴侣源源不断的偏爱与情绪共鸣。",
            bestMatch = "最契合 INTJ 或 INFJ。理想伴侣是一位成熟稳重、内心包容且具有深刻洞察力的人。对方不仅能欣赏 ENFP 的奇思妙想与蓬勃朝气，还能在其情绪起伏或思维散乱时提供安稳扎实的依靠。伴侣应当具备坚定的忠诚度与理解力，能陪他们疯狂，也能守候平静。",
            jobTitles = "活动策划人、知名主持人、品牌公关、旅行博主、自媒体创业者",
            avatarRes = R.drawable.ic_mbti_mbe_enfp
        ),
        "ISTJ" to MbtiProfile(
            code = "ISTJ",
            name = "物流师 / 检查员",
            subtitle = "严谨靠谱、恪尽职守的实干家",
            description = "你做事踏实务实，讲求规则与秩序。你工作严谨，重承诺，是周围人眼中最值得信赖与依靠的坚实后盾。",
            strengths = listOf("极强的责任感与靠谱度", "条理清晰与注重细节", "忠诚踏实与规则意识"),
            weaknesses = listOf("对改变与未知的变革较保守", "有时显得固执不够灵活", "不善于表达内心的情感需求"),
            suitableJobs = "喜欢有明确标准、流程清晰的工作，按部就班，一丝不苟，擅长质量把控与精细化管理。",
            loveStyle = "重情重义，用实际行动表达关爱而非甜言蜜语，是极其稳定可靠的长久伴侣与朋友。",
            intimateRelationship = "务实、忠诚且细水长流的守护者。ISTJ 不善于说浪漫的情话，但会用最踏实、长久的行动表达爱意。他们重承诺、讲原则，会将伴侣的生活照顾得井井有条，提供极度稳定与安全的物质与生活保障。他们在感情中责任感极强，追求细水长流的稳定婚姻，但有时可能因过于固守规则或表达含蓄而显得略微沉闷。",
            bestMatch = "最契合 ESFP 或 ESTP。理想伴侣是一位开朗、活力满满且善解人意的人。对方能为 ISTJ 规律平实的生活注入欢乐与新鲜色彩，带他们体验生活的多姿多彩。同时，伴侣也需要尊重 ISTJ 对秩序与安全感的追求，珍惜他们踏实而深沉的付出。",
            jobTitles = "财务审计师、法律专家、质量检验总监、行政主管、运营把控专家",
            avatarRes = R.drawable.ic_mbti_mbe_istj
        ),
        "ISFJ" to MbtiProfile(
            code = "ISFJ",
            name = "守卫者 / 照顾者",
            subtitle = "温暖体贴、忠诚可靠的守护者",
            description = "你细腻温和，富有奉献精神。你默默关注着家人的需求，用无微不至的关怀照顾着身边的每一个人。",
            strengths = listOf("无微不至的细心与耐心", "极强的奉献精神与责任感", "务实可靠与亲和力"),
            weaknesses = listOf("容易过度劳累而忽视自己", "过于害羞内敛不善拒绝", "害怕冲突与剧烈的环境变动"),
            suitableJobs = "适合需要细致耐心、关怀服务与稳定执行的环境，做事尽职尽责，深得信任。",
            loveStyle = "无比忠诚体贴，善于倾听，总是把最好的默默留给最在乎的人，带来满满安全感。",
            intimateRelationship = "无微不至、温暖忠诚的港湾缔造者。ISFJ 是最深情与贴心的伴侣之一，他们默默记住伴侣的每一个喜好与习惯，用无声的照顾与陪伴填满生活的细节。他们渴望建立和谐安定、充满温馨的家庭关系，极具牺牲与奉献精神。但由于性格内敛害羞，他们往往习惯压抑自己的需求，害怕冲突，需要伴侣的主动关怀与认可。",
            bestMatch = "最契合 ESFJ 或 ESTJ。理想伴侣是一位懂得珍惜、富有责任感且善于表达爱意的人。对方能够看重并回应 ISFJ 的无私付出，给予他们满满的安全感与情感肯定。双方能够共同维护家庭的温馨与秩序，共享平实而深厚的人生幸福。",
            jobTitles = "资深护士、行政专家、客户关系主管、幼教专家、档案管理者",
            avatarRes = R.drawable.ic_mbti_mbe_isfj
        ),
        "ESTJ" to MbtiProfile(
            code = "ESTJ",
            name = "总经理 / 执行官",
            subtitle = "秩序井然、高效务实的管理者",
            description = "你是传统与秩序的捍卫者，注重效率与结果。你善于组织领导，确保所有事务都在既定轨道上高效运转。",
            strengths = listOf("高效的组织与执行推进力", "明确的规则意识与正义感", "果断务实与抗压能力"),
            weaknesses = listOf("容易显得过于严厉强硬", "对非常规的新奇想法较排斥", "缺乏对他人情绪的敏感度"),
            suitableJobs = "擅长制定计划、监督落实与指挥调度，适合在有规范、讲绩效的组织中担任管理者。",
            loveStyle = "直截了当，讲究规矩与承诺，用务实的物质保障与生活安排照顾家人。",
            intimateRelationship = "负责、果断且充满担当的家庭支柱。ESTJ 在恋爱与婚姻中扮演着坚定可靠的保护者角色，讲究规矩、承诺与效率。他们会为伴侣和家庭制定清晰的未来规划，并倾尽全力去提供优越的物质条件与生活秩序。他们对待感情绝对忠诚直接，但由于性格强势务实，相处中需要注意避免过于武断或忽略伴侣的情感细微感受。",
            bestMatch = "最契合 ISFP 或 ISTP。理想伴侣是一位温和、随和且富有人文情感的人。对方能够理解并尊重 ESTJ 的担当与魄力，用温柔与灵动化解 ESTJ 的严谨与刚硬。双方在互补中建立既有稳固保障又具情感温度的长久关系。",
            jobTitles = "项目经理、工程总监、运营总监、执法人员、工厂厂长",
            avatarRes = R.drawable.ic_mbti_mbe_estj
        ),
        "ESFJ" to MbtiProfile(
            code = "ESFJ",
            name = "执政官 / 照顾者",
            subtitle = "热情热心、凝聚团队的热心人",
            description = "你性格开朗，极具社交天赋。你乐于帮助他人，擅长创造和谐融洽的社交氛围，是团队中的开心果与润滑剂。",
            strengths = listOf("极佳的社交亲和力与热心", "强烈的集体荣誉感与协作力", "务实周到与组织协调力"),
            weaknesses = listOf("过于在乎他人的眼光与批评", "难以接受人际关系中的冷漠", "有时显得过于干涉他人"),
            suitableJobs = "擅长团队沟通、客户接待与服务协调，在氛围温馨、讲求协作的团队中表现最佳。",
            loveStyle = "热心周到，喜欢组织聚会活动，无微不至地照顾每个人，拥有广阔的人脉。",
            intimateRelationship = "热情周到、富有亲和力的幸福缔造者。ESFJ 在亲密关系中极具亲和力与奉献精神，热衷于照顾伴侣的饮食起居，组织温馨的家庭聚会。他们注重传统与社交和谐，渴望得到伴侣的赞赏与情感回应。他们是极其忠诚与靠谱的伴侣，但在恋爱中容易因过于在意他人看法或过度干涉伴侣细节而产生摩擦。",
            bestMatch = "最契合 ISFJ 或 ISTJ。理想伴侣需要是一位重情义、懂体贴且性格稳重的人。对方能够真诚地给予 ESFJ 情感赞美与安全感，理解他们对和谐人际与家庭关系的向往，陪伴他们度过温暖而充实的岁月。",
            jobTitles = "社区运营主管、公关经理、婚礼策划师、优秀空乘人员、活动主持人",
            avatarRes = R.drawable.ic_mbti_mbe_esfj
        ),
        "ISTP" to MbtiProfile(
            code = "ISTP",
            name = "鉴赏家 / 技师",
            subtitle = "精明务实、身怀绝技的手艺人",
            description = "你对机械与工具拥有天生的敏锐感，冷静理性，喜欢探索事物的运作机制。你处事从容，擅长解决应急难题。",
            strengths = listOf("冷静的应急处理与解决难题能力", "敏锐的动手与观察能力", "灵活务实与不受束缚"),
            weaknesses = listOf("难以长期保持对单一目标的专注", "感情表达冷淡，不易被看透", "有时显得过于冲动追求刺激"),
            suitableJobs = "喜欢动手操作、实地解决具体问题，讨厌死板条框，在充满变数与技术挑战的工作中游刃有余。",
            loveStyle = "独立自主，尊重彼此的个人空间，不喜空谈，喜欢通过共同体验与行动增进感情。",
            intimateRelationship = "独立随性、用行动说话的酷飒陪伴者。ISTP 讨厌肉麻的情话与过度的情感束缚，追求轻松、自然、互相尊重的相处状态。他们喜欢通过共同参与有趣的活动或为伴侣解决实际生活难题来表达爱意。在感情中他们保持着高度的独立性，虽看似有些高冷，但对待认定的伴侣却十分真诚且极具护短倾向。",
            bestMatch = "最契合 ESTP 或 ESFP。理想伴侣是一位独立、有趣、不粘人且充满活力的个体。对方能够给予 ISTP 充足的个人空间，不强加情绪勒索，同时能与他们一起体验生活中的惊险与精彩，在轻松自在的氛围中深化默契。",
            jobTitles = "机械工程师、飞行员、外科医生、网络安全专家、赛车手",
            avatarRes = R.drawable.ic_mbti_mbe_istp
        ),
        "ISFP" to MbtiProfile(
            code = "ISFP",
            name = "探险家 / 艺术家",
            subtitle = "沉静艺术、随性灵动的创作者",
            description = "你对生活充满独特的审审美品味，温和内敛，热爱当下与自然。你用艺术与行动表达对世界的爱。",
            strengths = listOf("敏锐的审美与艺术天赋", "温和包容与随和友善", "全神贯注体验当下"),
            weaknesses = listOf("回避竞争与激烈的正面冲突", "对长远规划缺乏耐心", "过于害羞内敛易被忽视"),
            suitableJobs = "需要自由灵活的空间发挥美感与灵感，适合非竞争性、注重艺术表达或手艺的工作。",
            loveStyle = "温和体贴，善于创造生活中的小浪漫与惊喜，用心守护亲密关系的和谐。",
            intimateRelationship = "沉静浪漫、富有艺术气息的温柔相伴者。ISFP 像一首恬静的诗，在感情中温和包容、体贴入微。他们善于发现生活中的微小美好，习惯用精心准备的礼物、温馨的惊喜和深情的陪伴来表达爱意。他们极其看重感情中的真诚与和谐，讨厌争执与压迫感，追求随性自然、顺其自然的惬意爱情。",
            bestMatch = "最契合 ESFP 或 ESTJ。理想伴侣是一位真诚、阳光、懂得欣赏美且能够给予安全感的人。对方能够呵护 ISFP 敏感而纯真的内心，带他们探索更广阔的世界，同时为其提供稳固的心理靠山，让爱情在温馨与惬意中漫漫绽放。",
            jobTitles = "服装设计师、摄影师、园艺师、美妆大师、音乐创作人",
            avatarRes = R.drawable.ic_mbti_mbe_isfp
        ),
        "ESTP" to MbtiProfile(
            code = "ESTP",
            name = "企业家 / 挑战者",
            subtitle = "敏锐果敢、勇于冒险的实践者",
            description = "你充满活力，反应极快，勇于尝试新事物。你善于把握当下的机遇，用最直接高效的方式达成目的。",
            strengths = listOf("极强的应变与即兴决策力", "敏锐的商业直觉与观察力", "自信果敢与说服力"),
            weaknesses = listOf("容易冲动冒进缺乏长远远见", "对理论与死板规定缺乏耐心", "对长期的感情承诺较谨慎"),
            suitableJobs = "喜欢充满竞争、风险与即时回报的环境，擅长谈判、推销与危机谈判。",
            loveStyle = "热情风趣，带给伴侣充满激情的生活，讲求实际行动，不喜欢沉闷拖沓。",
            intimateRelationship = "热烈风趣、带来无尽激情的冒险搭档。ESTP 充满魅力与行动力，讨厌平淡无奇与死板沉闷的恋爱关系。他们会带着伴侣体验各种刺激新鲜的事物，用幽默与爽朗感染周围的一切。在感情中他们讲求当下与实际，能为伴侣扫清眼前的一切障碍，但需要伴侣具备较强的适应力，与他们保持相同的敏捷节奏。",
            bestMatch = "最契合 ISFP 或 ISTP。理想伴侣是一位开朗、随和、有独特魅力且懂享乐的人。对方能陪伴 ESTP 一同享受生活的乐趣，不沉溺于无休止的虚无空谈，在充满活力与激情的共同体验中建立坚不可摧的情感纽带。",
            jobTitles = "创业家、顶级销售专家、应急救援队长、投资经纪人、体育教练",
            avatarRes = R.drawable.ic_mbti_mbe_estp
        ),
        "ESFP" to MbtiProfile(
            code = "ESFP",
            name = "表演者 / 明星",
            subtitle = "热情奔放、带来欢笑的艺术家",
            description = "你天生属于舞台，性格开朗外向，充满感染力。你热爱生活中的美好与乐趣，总能把快乐带给身边的人。",
            strengths = listOf("极强的舞台表现力与亲和力", "热情乐观与感染力", "敏锐的美学体验"),
            weaknesses = listOf("难以专注于枯燥的理论思考", "理财消费方面可能缺乏规划", "容易受当下冲动影响决定"),
            suitableJobs = "适合需要人际互动、表演展示或舞台聚光灯的环境，在活跃欢快氛围中能爆发惊人能量。",
            loveStyle = "极其受欢迎，幽默有趣，善于用热情拉近距离，是派对与生活中不可或缺的光芒。",
            intimateRelationship = "欢快热烈、把生活变成舞台的快乐源泉。ESFP 在恋爱中毫无保留地展现热情与阳光，是伴侣最强的情绪价值提供者。他们喜欢用热烈的表达、拥抱与欢声笑语充满整个关系，擅长把日常琐事变得充满乐趣。他们重情重义、活在当下，但也需要伴侣给予长远的规划引导与坚定的偏爱。",
            bestMatch = "最契合 ISTJ 或 ISFJ。理想伴侣是一位成熟踏实、富有耐心且擅长长远规划的人。对方能够欣赏 ESFP 的灿烂与活力，容纳他们的小任性，同时用稳健与包容为 ESFP 筑起坚实的后盾，让喧嚣之后的爱情依然温情满满。",
            jobTitles = "知名艺人、节目主持人、旅游体验师、培训导师、时尚博主",
            avatarRes = R.drawable.ic_mbti_mbe_esfp
        )
    )
}
