// Device panel bundle served by the backend stand-in: one screen showing the device passed in by the app.
import React from 'react';
import {AppRegistry, Text, View} from 'react-native';

const Panel = (props) => (
  <View style={{flex: 1, alignItems: 'center', justifyContent: 'center'}}>
    <Text>{props.nickname || props.virtualId || '__ASSET__'}</Text>
  </View>
);

AppRegistry.registerComponent('__ASSET__', () => Panel);
