package telralor;

// Base type of the reading units a telralor is split into (page, juz, hizb).
public abstract sealed class ReadingSegment permits PageSegment, JuzSegment, HizbSegment {
}
