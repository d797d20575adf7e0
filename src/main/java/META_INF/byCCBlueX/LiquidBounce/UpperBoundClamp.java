package META_INF.byCCBlueX.LiquidBounce;

class UpperBoundClamp extends IntRangeValue {
   // module that owns this value
   final IntRangeModule owner;

   UpperBoundClamp(IntRangeModule owner, String name, int value, int minimum, int maximum) {
      super(name, value, minimum, maximum);
      this.owner = owner;
   }

   @Override
   protected void onValueChanged(Integer oldValue, Integer newValue) {
      // Raises this value (the pair's maximum) to the bound getMinimumValue gives. With a bound of 8, setting 5 becomes 8.
      int newMax = IntRangeModule.getMinimumValue(this.owner).getValue();
      if (newMax > newValue) {
         this.syncValue(newMax);
      }

   }
}
