package unnamed;

public class ConstantIntegerValue extends Keyframe<Integer> {
  @Override public Integer getValue(ValueList<Integer> item) {
    return InterpolationUtils.lerp(item.getStartValue(), item.getEndValue(), item.getProgress()) + getStaticValue(item);
  }

  public Integer getStaticValue(ValueList<Integer> item){
    if(value != null){
      return value;
    }
    throw new IllegalArgumentException("You must provide a static value in the constructor , " +
        "call setValue, or override getValue.");
  }
}
