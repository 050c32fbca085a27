package app.search.ui2;

import app.adhan.SettingsFlowMapper;

/**
 * Same resume scheme as ContinuationOne: the high bit of label marks re-entry into the mapper.
 */
public final class ContinuationTwo extends mk.c_2 {

    public final SettingsFlowMapper mapper;
    public Object result;
    public int label;

    public ContinuationTwo(SettingsFlowMapper mapper, kk.c_2 continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return mapper.i(null, this);
    }
}
