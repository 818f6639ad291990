/*
 * Maps JobInfo's stored indexes to Education and WorkEnvironment constants by ordinal.
 */
package cn.lanrofen.databinding.model

/**
 * An index outside the enum's range throws ArrayIndexOutOfBoundsException.
 */
val JobInfo.edu: Education get() = Education.values()[eduIndex]
val JobInfo.env: WorkEnvironment get() = WorkEnvironment.values()[workEnvIndex]
